/*
 * Mutable record of one opponent, fed by scans and energy updates and read through the Enemy
 * interface. reset starts a round with full energy and health and an empty state history, while
 * keeping latest. onScan replaces latest and appends to the history that getStateAt searches by
 * time. markInactive flags the enemy as gone until the next scan.
 */
package app.route;

import java.util.ArrayList;
import java.util.Collection;

import robocode.Bullet;

final class TrackedEnemy implements Enemy {

    private final String name;
    /**
     * Fixed at construction and returned by isAlive; active tracks presence separately.
     */
    final boolean alive;
    private final int rank;
    private boolean active;
    boolean scanned;
    private final History states;
    EnemyState latest;
    double energy;
    double health;
    boolean hasNewData;
    final Collection bullets;

    TrackedEnemy(String name, boolean alive, int rank) {
        this.states = new ListHistory();
        // latest starts as NullState.INSTANCE, so it is never null, even before the first scan.
        this.latest = NullState.INSTANCE;
        this.bullets = new ArrayList();
        this.name = name;
        this.alive = alive;
        this.rank = rank;
    }

    final void reset() {
        this.active = true;
        this.scanned = false;
        this.states.clear();
        this.energy = 100.0D;
        this.health = 100.0D;
        this.hasNewData = false;
    }

    final void onScan(ScanData data) {
        // A scan that arrives after markInactive is logged, and then the enemy becomes active
        // again.
        if (!this.active) {
            Log.logger.logValue("Scanned dead {}", this.name);
        }

        this.active = true;
        this.scanned = true;
        this.latest = data;
        this.states.add(data);
        this.energy = data.energy;
        this.hasNewData = true;
    }

    final void updateEnergy(double energy, double healthDelta) {
        // health accumulates deltas starting from 100, while energy is replaced outright.
        this.health += healthDelta;
        this.energy = energy;
        this.hasNewData = true;
    }

    final void markInactive() {
        this.active = false;
        this.scanned = false;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getRank() {
        return this.rank;
    }

    @Override
    public final boolean isAlive() {
        return this.alive;
    }

    @Override
    public final boolean isScanned() {
        return this.scanned;
    }

    @Override
    public final EnemyState getLatestState() {
        return this.latest;
    }

    @Override
    public final EnemyState getStateAt(long time) {
        return (EnemyState) this.states.get(time);
    }

    @Override
    public final String toString() {
        return Format.format("Unit({})", this.name);
    }

    final void addBullet(Bullet bullet) {
        this.bullets.add(bullet);
    }
}
