/*
 * Read-only view of one opponent: identity, rank, liveness flags and timed states.
 */
package app.route;

public interface Enemy {

    String getName();

    int getRank();

    boolean isAlive();

    boolean isScanned();

    EnemyState getLatestState();

    EnemyState getStateAt(long time);
}
