package com.lornedex.puzzlesixcars.framework.framework;

/**
 * A game object that moves; its owner applies the velocity.
 */
public class DynamicGameObject extends GameObject {
    public final Vector2 velocity;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        // The velocity starts at zero.
        velocity = new Vector2();
    }
}
