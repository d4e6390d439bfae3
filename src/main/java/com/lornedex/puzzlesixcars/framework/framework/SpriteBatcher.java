/*
 * drawSprite writes four vertices per sprite, each x, y, u, v, into a float array. endBatch copies
 * the used part into a direct native-order buffer and draws every queued quad with one
 * glDrawElements, against an index list built once in the constructor. The texture bound in
 * beginBatch stays bound for the whole batch. Calls go beginBatch, then drawSprite at most
 * maxSprites times, then endBatch.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers up to maxSprites sprites of one texture between beginBatch and endBatch, and draws
 * them in one call.
 */
public class SpriteBatcher {
    /**
     * Floats per vertex: position x, y, then texture u, v.
     */
    private static final int VERTEX_SIZE = 4;

    final GlGraphics glGraphics;
    final float[] verticesBuffer;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    int bufferIndex;
    int numSprites;

    public SpriteBatcher(GlGraphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        // Four vertices per sprite; e.g. 100 sprites take 1600 floats.
        this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
        // GL reads from a direct buffer in native byte order; a float takes 4 bytes.
        this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Six indices of 2 bytes each per sprite.
        this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();

        short[] quadIndices = new short[maxSprites * 6];
        // Each quad's four vertices become the two triangles 0-1-2 and 2-3-0; e.g. the second
        // sprite gets 4, 5, 6, 6, 7, 4.
        for (int i = 0, j = 0; i < quadIndices.length; i += 6, j += 4) {
            quadIndices[i] = (short) j;
            quadIndices[i + 1] = (short) (j + 1);
            quadIndices[i + 2] = (short) (j + 2);
            quadIndices[i + 3] = (short) (j + 2);
            quadIndices[i + 4] = (short) (j + 3);
            quadIndices[i + 5] = (short) j;
        }
        // flip makes the indices readable from position 0; they never change afterwards.
        indices.put(quadIndices).flip();
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        // Resetting both counters drops anything queued but not drawn.
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        GL10 gl = glGraphics.getGl();
        vertices.clear();
        // Only the bufferIndex floats filled in this batch are copied.
        vertices.put(verticesBuffer, 0, bufferIndex).flip();

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(0);
        // A stride of 16 bytes: positions start at float 0 and texture coordinates at float 2 of
        // the same buffer.
        gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
        indices.position(0);
        // Six indices per sprite; with no sprites queued the count is 0 and nothing is drawn.
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Draws the region centred at (x, y); the region's v1 edge is the top of the sprite.
     */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float x1 = x - halfWidth;
        float y1 = y - halfHeight;
        float x2 = x + halfWidth;
        float y2 = y + halfHeight;

        // Corners go bottom-left, bottom-right, top-right, top-left, counter-clockwise with y up,
        // which is the order the index pattern expects.
        putVertex(x1, y1, region.u1, region.v2);
        putVertex(x2, y1, region.u2, region.v2);
        putVertex(x2, y2, region.u2, region.v1);
        putVertex(x1, y2, region.u1, region.v1);
        numSprites++;
    }

    private void putVertex(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
