package app.route;

import robocode.AdvancedRobot;

/**
 * The tick's commands, applied to the robot at the end of the tick. NaN marks a turn not set.
 * Turns are in radians clockwise; an infinite turn keeps turning.
 */
public final class Sink {

    private double bodyTurn = Double.NaN;
    private double gunTurn = Double.NaN;
    private double radarTurn = Double.NaN;
    private boolean adjust;

    public final boolean hasBodyTurn() {
        return !Double.isNaN(this.bodyTurn);
    }

    public final void setBodyTurn(double turn) {
        this.bodyTurn = turn;
    }

    public final boolean hasGunTurn() {
        return !Double.isNaN(this.gunTurn);
    }

    public final void setGunTurn(double turn) {
        this.gunTurn = turn;
    }

    public final void setRadarTurn(double turn) {
        this.radarTurn = turn;
    }

    /**
     * Body, gun and radar turn independently, so the radar turns exactly as it is aimed.
     */
    public final void setAdjust() {
        this.adjust = true;
    }

    final void apply(AdvancedRobot robot) {
        if (this.adjust) {
            robot.setAdjustGunForRobotTurn(true);
            robot.setAdjustRadarForRobotTurn(true);
            robot.setAdjustRadarForGunTurn(true);
        }

        if (this.hasBodyTurn()) {
            robot.setTurnRightRadians(this.bodyTurn);
        }

        if (this.hasGunTurn()) {
            robot.setTurnGunRightRadians(this.gunTurn);
        }

        if (!Double.isNaN(this.radarTurn)) {
            robot.setTurnRadarRightRadians(this.radarTurn);
        }
    }
}
