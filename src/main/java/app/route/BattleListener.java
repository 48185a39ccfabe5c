package app.route;

import robocode.BattleEndedEvent;
import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

/**
 * Robocode's own events, passed as they come. captureVelocity runs every tick before the turn
 * ends, so a wall hit reported in the next turn can use the velocity from before the hit.
 */
public interface BattleListener {

    default void onStatus(StatusEvent event) {
    }

    default void onScannedRobot(ScannedRobotEvent event) {
    }

    default void onRobotDeath(RobotDeathEvent event) {
    }

    default void onHitByBullet(HitByBulletEvent event) {
    }

    default void onHitWall(HitWallEvent event) {
    }

    default void onBattleEnded(BattleEndedEvent event) {
    }

    default void captureVelocity() {
    }
}
