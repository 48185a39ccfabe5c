package app.route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import robocode.RobotDeathEvent;
import robocode.RobotStatus;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

/**
 * Every robot met in the battle, made through EnemyFactory so ranks run in creation order. Our own
 * robot comes first, as the leader, and is updated from our status each tick; the others get
 * entries by name when first scanned or reported dead. Alive and dead list only this round.
 */
public final class RobotHandler implements EnemyCollection, RoundListener, BattleListener {

    private final Robot robot;
    private final List entries = new ArrayList();
    private final EnemyFactory factory = new EnemyFactory(this.entries);
    private final Map byName = new HashMap();
    private final List alive = new ArrayList();
    private final List dead = new ArrayList();
    private final TrackedEnemy leader;

    public RobotHandler(Robot robot, Settings settings) {
        this.robot = robot;
        this.leader = this.factory.create(robot.getName(), true);
    }

    @Override
    public final void reset() {
        this.alive.clear();
        this.dead.clear();
        for (Object entry : this.entries) {
            ((TrackedEnemy) entry).reset();
        }
    }

    @Override
    public final void onStatus(StatusEvent event) {
        RobotStatus status = event.getStatus();
        this.leader.onScan(new ScanData(this.leader, status.getTime(), new Point(status.getX(), status.getY()),
                status.getHeadingRadians(), status.getVelocity(), status.getEnergy()));
    }

    /**
     * The bearing is from our body heading, which the leader's state holds: Robocode hands the
     * status of a tick on before its scans.
     */
    @Override
    public final void onScannedRobot(ScannedRobotEvent event) {
        TrackedEnemy enemy = this.entryFor(event.getName());
        if (!this.alive.contains(enemy)) {
            this.alive.add(enemy);
        }

        EnemyState self = this.leader.getLatestState();
        Point position = Geometry.project(self.getPosition(), self.getHeading() + event.getBearingRadians(), event.getDistance());
        enemy.onScan(new ScanData(enemy, event.getTime(), position, event.getHeadingRadians(), event.getVelocity(), event.getEnergy()));
        this.robot.getEventSource().onEnemyScanned(new EnemyScanned(enemy));
    }

    @Override
    public final void onRobotDeath(RobotDeathEvent event) {
        TrackedEnemy enemy = this.entryFor(event.getName());
        this.alive.remove(enemy);
        this.dead.add(enemy);
        enemy.markInactive();
        this.robot.getEventSource().onEnemyDied(new EnemyDied(enemy));
    }

    private TrackedEnemy entryFor(String name) {
        TrackedEnemy enemy = (TrackedEnemy) this.byName.get(name);
        if (enemy == null) {
            enemy = (TrackedEnemy) this.factory.apply(name);
            this.byName.put(name, enemy);
        }

        return enemy;
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    @Override
    public final Enemy getLeader() {
        return this.leader;
    }

    @Override
    public final Iterable getAlive() {
        return this.alive;
    }

    @Override
    public final Iterable getDead() {
        return this.dead;
    }

    @Override
    public final Iterable getAll() {
        return this.entries;
    }

    @Override
    public final Enemy getAt(int index) {
        return (Enemy) this.entries.get(index);
    }
}
