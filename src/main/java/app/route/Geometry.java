package app.route;

import robocode.util.Utils;

/**
 * Angles in radians, 0 = north, clockwise.
 */
final class Geometry {

    private Geometry() {
    }

    /**
     * Never 0: the result multiplies infinities and full turns, so 0 counts as positive.
     */
    static int sign(double value) {
        return value < 0.0D ? -1 : 1;
    }

    /**
     * Into [-pi, pi).
     */
    static double normalize(double angle) {
        return Utils.normalRelativeAngle(angle);
    }

    /**
     * Turns each angle into how far a sweep in the given direction has to go to reach it, in
     * [0, 2 pi).
     */
    static void normalizeTo(double[] angles, int direction) {
        for (int i = 0; i < angles.length; ++i) {
            angles[i] = Utils.normalAbsoluteAngle(angles[i] * direction);
        }
    }

    static int minIndex(double[] values) {
        return pick(values, false, -1.0D);
    }

    static int maxIndex(double[] values) {
        return pick(values, false, 1.0D);
    }

    static int minAbsIndex(double[] values) {
        return pick(values, true, -1.0D);
    }

    static int maxAbsIndex(double[] values) {
        return pick(values, true, 1.0D);
    }

    /**
     * The first index of the extreme value; 0 for an empty array.
     */
    private static int pick(double[] values, boolean absolute, double order) {
        int best = 0;
        for (int i = 1; i < values.length; ++i) {
            double value = absolute ? Math.abs(values[i]) : values[i];
            double bestValue = absolute ? Math.abs(values[best]) : values[best];
            if ((value - bestValue) * order > 0.0D) {
                best = i;
            }
        }

        return best;
    }

    static double angle(Point from, Point to) {
        return angle(from, to.x, to.y);
    }

    static double angle(Point from, double x, double y) {
        return Math.atan2(x - from.x, y - from.y);
    }

    static double distance(Point from, Point to) {
        return Math.hypot(to.x - from.x, to.y - from.y);
    }

    static Point project(Point from, double angle, double distance) {
        return new Point(from.x + Math.sin(angle) * distance, from.y + Math.cos(angle) * distance);
    }

    static double sin(double angle) {
        return Math.sin(angle);
    }

    static double cos(double angle) {
        return Math.cos(angle);
    }

    /**
     * The sign of the lateral velocity, keeping the last direction while it is 0.
     */
    static int lateralDirection(double lateralVelocity, int lastDirection) {
        return lateralVelocity == 0.0D ? lastDirection : sign(lateralVelocity);
    }
}
