/*
 * Robocode body rules: clamp keeps a turn rate within plus or minus MAX_TURN_RATE_RADIANS, and
 * bulletSpeed gives a detected shot's speed from its power.
 */
package app.route;

import robocode.Rules;

final class Physics {

    private Physics() {
    }

    /**
     * Into the body's turn rate limits.
     */
    static double clamp(double turnRate) {
        return Math.max(-Rules.MAX_TURN_RATE_RADIANS, Math.min(Rules.MAX_TURN_RATE_RADIANS, turnRate));
    }

    static double bulletSpeed(ScanEvent scan) {
        return Rules.getBulletSpeed(scan.power);
    }
}
