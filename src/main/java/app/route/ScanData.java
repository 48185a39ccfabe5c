/*
 * Immutable state of one robot at one tick, built by RobotHandler from a scan or from our own
 * status. Position is absolute. For an enemy it is projected from our position and the scan's
 * bearing. NullState uses time -1 with a null enemy and position. energy has no getter and is read
 * directly within the package.
 */
package app.route;

/**
 * One scan of a robot: an enemy's radar scan, or our own status for the leader.
 */
final class ScanData implements EnemyState {

    private final Enemy enemy;
    private final long time;
    private final Point position;
    private final double heading;
    private final double velocity;
    final double energy;

    ScanData(Enemy enemy, long time, Point position, double heading, double velocity, double energy) {
        this.enemy = enemy;
        this.time = time;
        this.position = position;
        this.heading = heading;
        this.velocity = velocity;
        this.energy = energy;
    }

    @Override
    public final long getTime() {
        return this.time;
    }

    @Override
    public final Point getPosition() {
        return this.position;
    }

    @Override
    public final double getHeading() {
        return this.heading;
    }

    @Override
    public final double getVelocity() {
        return this.velocity;
    }

    @Override
    public final Enemy getEnemy() {
        return this.enemy;
    }
}
