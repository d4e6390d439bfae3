package com.lornedex.puzzlesixcars.framework.framework;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a world of frustumWidth x frustumHeight units, origin bottom-left, over the whole view.
 */
public class Camera2D {
    final float frustumWidth;
    final float frustumHeight;
    final GlGraphics glGraphics;

    public Camera2D(GlGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGl();
        // The viewport covers the whole view, whatever its aspect ratio.
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // This maps 0..frustumWidth and 0..frustumHeight onto the viewport, with y up and z kept
        // between -1 and 1.
        gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * Turns a touch in view pixels (y down) into world units (y up).
     */
    public void touchToWorld(Vector2 touch) {
        // The touch vector is changed in place. For example, in a 480-pixel-wide view with frustum
        // 320, x 240 becomes 160.
        touch.x = (touch.x / (float) glGraphics.getWidth()) * frustumWidth;
        // y is flipped. For example, in an 800-pixel-high view with frustum 480, y 200 gives (1 -
        // 0.25) * 480 = 360.
        touch.y = (1 - touch.y / (float) glGraphics.getHeight()) * frustumHeight;
    }
}
