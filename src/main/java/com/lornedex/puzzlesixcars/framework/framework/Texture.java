/*
 * Loading generates a GL texture name, decodes the asset with BitmapFactory, uploads it as level 0
 * with linear filtering and records its pixel size, which TextureRegion divides by to get texture
 * coordinates. Every GL call goes through glGraphics' current GL10, so load, bind and dispose need
 * that context set. reload repeats the whole load, for use after the context is replaced.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG asset as a GL texture; reload makes it again in a new GL context, dispose frees it.
 */
public class Texture {
    GlGraphics glGraphics;
    FileIO fileIO;
    String fileName;
    int textureId;
    int width;
    int height;

    public Texture(GlGame glGame, String fileName) {
        this.glGraphics = glGame.getGlGraphics();
        this.fileIO = glGame.getFileIO();
        this.fileName = fileName;
        load();
    }

    private void load() {
        GL10 gl = glGraphics.getGl();
        int[] textureIds = new int[1];
        // A new name is generated on each load, so reload replaces textureId rather than reusing
        // the old value.
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];

        InputStream in = null;
        try {
            in = fileIO.readAsset(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            // Leaves texture 0 bound afterwards; drawing binds this texture through bind.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            // The pixels now live in GL, so the bitmap's memory is freed at once.
            bitmap.recycle();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        } finally {
            // An error on close is swallowed, so it can't undo a texture that did load.
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
    }

    public void reload() {
        load();
    }

    public void bind() {
        glGraphics.getGl().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = glGraphics.getGl();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
