package com.lornedex.puzzlesixcars.framework.framework;

/**
 * The game draws through GlGraphics; this type only holds the pixel formats of a Pixmap.
 */
public interface Graphics {
    public static enum PixmapFormat {
        /**
         * ARGB8888 uses 32 bits per pixel. The other two use 16.
         */
        ARGB8888, ARGB4444, RGB565
    }
}
