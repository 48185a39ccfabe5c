/*
 * Gives access to all opponents, a leader, and alive or dead subsets.
 */
package app.route;

public interface EnemyCollection {

    int getCount();

    Enemy getLeader();

    Iterable getAlive();

    Iterable getDead();

    Iterable getAll();

    Enemy getAt(int index);
}
