/*
 * A mutable 2D vector with public x and y; set, add, sub and mul change this instance in place. A
 * caller that still needs the old value must copy it first, e.g. new Vector2(v.x, v.y).
 */
package com.lornedex.puzzlesixcars.framework.framework;

/**
 * A point or a direction in world units; the changing methods return this, so calls chain.
 */
public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 other) {
        return set(other.x, other.y);
    }

    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public Vector2 sub(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    public Vector2 mul(float scalar) {
        this.x *= scalar;
        this.y *= scalar;
        return this;
    }

    /**
     * Euclidean distance; e.g. from (3, 4) to (0, 0) it is 5.
     */
    public float dist(float x, float y) {
        float distX = this.x - x;
        float distY = this.y - y;
        return (float) Math.sqrt(distX * distX + distY * distY);
    }
}
