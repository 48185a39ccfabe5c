/*
 * Event carrying the enemy that RobotHandler has just updated from a scan.
 */
package app.route;

final class EnemyScanned {

    final Enemy enemy;

    EnemyScanned(Enemy enemy) {
        this.enemy = enemy;
    }
}
