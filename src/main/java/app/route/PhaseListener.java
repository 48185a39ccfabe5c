package app.route;

/**
 * The phases of a tick in the order RobotBase runs them, and the enemy events that RobotHandler
 * publishes while Robocode's events are handed on.
 */
public interface PhaseListener {

    default void shiftSamples() {
    }

    default void onEnemyScanned(EnemyScanned event) {
    }

    default void onEnemyDied(EnemyDied event) {
    }

    default void onTurn() {
    }

    default void applyCommands(Sink sink) {
    }
}
