/*
 * Base for OpenGL screens. It casts the game to GlGame, keeps its graphics, calls the input
 * getters and computes a vertical offset in a 320-unit-wide coordinate space.
 */
package com.lornedex.puzzlesixcars.framework.framework;

public abstract class GLScreen extends Screen {
    protected final GlGraphics glGraphics;
    protected final GlGame glGame;
    protected int frustumHeight = 430;
    protected float offsetY;


    public GLScreen(Game game){
        super(game);
        glGame = (GlGame)game;
        glGraphics = glGame.getGlGraphics();
        game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        setOffsetY(glGame);
    }

    /**
     * Compares the width and height scale factors against a 320x430 area. When the view is
     * relatively taller, the spare height is converted to 320-wide units. For a 640x1000 view, min
     * is 2 and max is about 2.33, so the offset is (1000 - 860) * 320 / 640 = 70. Otherwise the
     * offset stays 0.
     */
    private void setOffsetY(GlGame glGame) {
        int currentHeight = 430;
        int realWidth = glGame.mGlViewWidth;
        int realHeight = glGame.mGlViewHeight;
        float min = realWidth/320f;
        float max = realHeight/(float)currentHeight;
        float offset =0;

        if (min<max){
            offset = realHeight - (realWidth/320f)*currentHeight;
            offset = offset*320/realWidth;

        }
        offsetY= offset;
    }
}
