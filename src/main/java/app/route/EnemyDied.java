/*
 * Event carrying the enemy that RobotHandler reported dead to the event source.
 */
package app.route;

final class EnemyDied {

    final Enemy enemy;

    EnemyDied(Enemy enemy) {
        this.enemy = enemy;
    }
}
