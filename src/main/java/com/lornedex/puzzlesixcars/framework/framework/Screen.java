package com.lornedex.puzzlesixcars.framework.framework;

/**
 * Lifecycle: resume on activation, update then present each frame, pause and dispose when
 * replaced.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game){
        this.game = game;
    }

    public abstract void update(float deltaTime);
    public abstract void present(float deltaTime);
    public abstract void pause();
    public abstract void resume();
    public abstract void dispose();
}
