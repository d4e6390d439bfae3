package com.lornedex.puzzlesixcars.framework.framework;

/**
 * Image with a size and pixel format; dispose frees it.
 */
public interface Pixmap {
    public int getWidth();
    public int getHeight();
    public Graphics.PixmapFormat getFormat();
    public void dispose();
}
