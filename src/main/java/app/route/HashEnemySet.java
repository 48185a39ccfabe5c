package app.route;

import java.util.LinkedHashSet;

/**
 * Adding a member again touches it, so first is the member least recently scanned or touched.
 */
final class HashEnemySet extends LinkedHashSet implements EnemySet {

    @Override
    public final boolean add(Object enemy) {
        boolean present = this.remove(enemy);
        super.add(enemy);
        return !present;
    }

    @Override
    public final void touch(Enemy enemy) {
        if (this.contains(enemy)) {
            this.add(enemy);
        }
    }

    @Override
    public final Object first() {
        return this.isEmpty() ? null : this.iterator().next();
    }
}
