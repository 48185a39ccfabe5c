/*
 * Immutable x, y pair in battlefield coordinates, with y up.
 */
package app.route;

/**
 * A battlefield point.
 */
public final class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
