package app.route;

/**
 * A robot's state at one tick.
 */
interface EnemyState extends Timed {

    Point getPosition();

    double getHeading();

    double getVelocity();

    Enemy getEnemy();
}
