/*
 * Creates TrackedEnemy instances and appends each to a shared list, so its rank equals its
 * position: the first one created gets 0, the next gets 1.
 */
package app.route;

import java.util.List;

final class EnemyFactory implements ObjectFactory {

    private final List enemies;

    EnemyFactory(List enemies) {
        this.enemies = enemies;
    }

    final TrackedEnemy create(String name, boolean alive) {
        TrackedEnemy enemy = new TrackedEnemy(name, alive, this.enemies.size());
        this.enemies.add(enemy);
        return enemy;
    }

    @Override
    public final Object apply(Object name) {
        // Lookups by name create enemies with alive set to false and reset them.
        TrackedEnemy enemy = this.create((String) name, false);
        enemy.reset();
        return enemy;
    }
}
