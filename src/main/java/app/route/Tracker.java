package app.route;

import java.util.ArrayList;
import java.util.List;

import robocode.Bullet;
import robocode.HitByBulletEvent;
import robocode.Rules;

/**
 * Tracks enemy bullets. An energy drop within bullet power between two scans of an enemy in a
 * round is a fire; a bullet that hits us is matched to the fire of its shooter whose travel time
 * best fits the distance it flew.
 */
final class Tracker implements PhaseListener, BattleListener, RoundListener {

    // Energies are doubles: 100 - 99.9 falls a rounding error short of 0.1.
    private static final double POWER_TOLERANCE = 1.0E-6D;
    private final Robot robot;
    private final EnemyCollection enemies;
    private final List fires = new ArrayList();

    Tracker(Robot robot, EnemyCollection enemies) {
        this.robot = robot;
        this.enemies = enemies;
    }

    @Override
    public final void reset() {
        this.fires.clear();
    }

    @Override
    public final void onEnemyScanned(EnemyScanned event) {
        ScanData scan = (ScanData) event.enemy.getLatestState();
        ScanData previous = (ScanData) event.enemy.getStateAt(scan.getTime() - 1L);
        if (previous != null) {
            double power = previous.energy - scan.energy;
            if (power > Rules.MIN_BULLET_POWER - POWER_TOLERANCE && power < Rules.MAX_BULLET_POWER + POWER_TOLERANCE) {
                ScanEvent fire = new ScanEvent(scan, power);
                this.fires.add(fire);
                this.robot.getEventSource().onFire(fire);
            }
        }
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent event) {
        Bullet bullet = event.getBullet();
        Enemy shooter = null;
        for (Object enemy : this.enemies.getAll()) {
            if (event.getName().equals(((Enemy) enemy).getName())) {
                shooter = (Enemy) enemy;
            }
        }

        ScanEvent match = null;
        double bestError = Double.POSITIVE_INFINITY;
        for (Object each : this.fires) {
            ScanEvent fire = (ScanEvent) each;
            if (fire.getEnemy() == shooter) {
                double flown = Geometry.distance(fire.getPosition(), new Point(bullet.getX(), bullet.getY()));
                double error = Math.abs(flown - Rules.getBulletSpeed(bullet.getPower()) * (this.robot.getTime() - fire.getTime()));
                if (error < bestError) {
                    bestError = error;
                    match = fire;
                }
            }
        }

        this.fires.remove(match);
        if (shooter != null) {
            ((TrackedEnemy) shooter).addBullet(bullet);
        }

        this.robot.getEventSource().onBulletHit(new BulletFiredEvent(match, shooter, bullet));
    }
}
