package com.lornedex.puzzlesixcars.framework.framework;

/**
 * A body at a centre position, with bounds of its size around it.
 */
public class GameObject {
    public final Vector2 position;
    public final Rectangle bounds;

    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        // This class never moves bounds with position. For example, centre (60, 55) and size 160
        // put the lower-left corner at (-20, -25).
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }
}
