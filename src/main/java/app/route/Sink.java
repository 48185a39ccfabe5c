package app.route;

import robocode.AdvancedRobot;

/**
 * The tick's commands, applied to the robot at the end of the tick. NaN marks a turn not set.
 * turnLeft is the body's turn, turnRight the gun's and gunTurn the radar's, each in radians
 * clockwise; an infinite turn keeps turning.
 */
public final class Sink {

    private double turnLeft = Double.NaN;
    private double turnRight = Double.NaN;
    private double gunTurn = Double.NaN;
    private boolean adjust;

    public final boolean hasTurnLeft() {
        return !Double.isNaN(this.turnLeft);
    }

    public final void setTurnLeft(double turn) {
        this.turnLeft = turn;
    }

    public final boolean hasTurnRight() {
        return !Double.isNaN(this.turnRight);
    }

    public final void setTurnRight(double turn) {
        this.turnRight = turn;
    }

    public final void setGunTurn(double turn) {
        this.gunTurn = turn;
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

        if (this.hasTurnLeft()) {
            robot.setTurnRightRadians(this.turnLeft);
        }

        if (this.hasTurnRight()) {
            robot.setTurnGunRightRadians(this.turnRight);
        }

        if (!Double.isNaN(this.gunTurn)) {
            robot.setTurnRadarRightRadians(this.gunTurn);
        }
    }
}
