/*
 * Static hit tests built on Rectangle's lower-left corner and size: rectangle against rectangle,
 * and a point given as a vector or as two floats.
 */
package com.lornedex.puzzlesixcars.framework.framework;

/**
 * Hit tests on rectangles; edges count as inside.
 */
public class OverlapTester {
    public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
        // Two rectangles overlap unless one lies wholly left, right, below or above the other;
        // e.g. x spans 0 to 10 and 10 to 20 meet at 10, which counts.
        return r1.lowerLeft.x <= r2.lowerLeft.x + r2.width &&
                r1.lowerLeft.x + r1.width >= r2.lowerLeft.x &&
                r1.lowerLeft.y <= r2.lowerLeft.y + r2.height &&
                r1.lowerLeft.y + r1.height >= r2.lowerLeft.y;
    }

    public static boolean pointInrectangle(Rectangle r, Vector2 p) {
        return pointInrectangle(r, p.x, p.y);
    }

    public static boolean pointInrectangle(Rectangle r, float x, float y) {
        return r.lowerLeft.x <= x && r.lowerLeft.x + r.width >= x &&
                r.lowerLeft.y <= y && r.lowerLeft.y + r.height >= y;
    }
}
