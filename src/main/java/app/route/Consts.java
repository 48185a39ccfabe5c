package app.route;

import robocode.Rules;
import robocode.util.Utils;

final class Consts {

    static final double MAX_SPEED = Rules.MAX_VELOCITY;
    static final double TURN_EPSILON = Utils.NEAR_DELTA;

    private Consts() {
    }

    /**
     * Robocode's wall damage for the velocity at the hit.
     */
    static double damageFor(double velocity) {
        return Rules.getWallHitDamage(velocity);
    }
}
