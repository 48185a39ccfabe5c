package app.route;

import java.util.Collection;

/**
 * Enemies in the order they were last touched.
 */
interface EnemySet extends Collection {

    /**
     * Moves a member to the end.
     */
    void touch(Enemy enemy);

    /**
     * The least recently touched member, or null when empty.
     */
    Object first();
}
