package com.lornedex.puzzlesixcars.framework.framework;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the GL context of the current surface and the size of the view it draws into.
 */
public class GlGraphics {
    GLSurfaceView glView;
    /**
     * This is null until setGl is called.
     */
    GL10 gl;

    GlGraphics(GLSurfaceView glView) {
        this.glView = glView;
    }

    public GL10 getGl() {
        return gl;
    }

    /**
     * Texture and SpriteBatcher read the context through getGl, so they use whatever context was
     * set last.
     */
    void setGl(GL10 gl) {
        this.gl = gl;
    }

    public int getWidth() {
        // The size is in pixels, and is 0 before the view is laid out.
        return glView.getWidth();
    }

    public int getHeight() {
        return glView.getHeight();
    }
}
