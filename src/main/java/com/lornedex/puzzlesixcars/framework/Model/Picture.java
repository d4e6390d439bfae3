/*
 * Holds one image region with its shade region, a width, a height and a start-size multiplier; the
 * two constructors fill the same fields, and the shorter one fixes the multiplier at 1.
 */
package com.lornedex.puzzlesixcars.framework.Model;

import com.lornedex.puzzlesixcars.framework.framework.TextureRegion;

public class Picture {
    //картинка
    public TextureRegion picture;
    //тень картинки
    public TextureRegion pictureShade;
    //высота
    public float height;
    //ширина
    public float width;
    //множитель начального размера
    public float startSize;

    public Picture(TextureRegion picture, TextureRegion pictureShade, float width, float height, float startSize){
        this.height = height;
        this.width = width;
        this.picture = picture;
        this.pictureShade = pictureShade;
        this.startSize = startSize;
    }

    /**
     * Sets startSize to 1, so multiplying a size by it leaves that size unchanged.
     */
    public Picture(TextureRegion picture, TextureRegion pictureShade, float width, float height){
        this.height = height;
        this.width = width;
        this.picture = picture;
        this.pictureShade = pictureShade;
        this.startSize = 1;
    }
}
