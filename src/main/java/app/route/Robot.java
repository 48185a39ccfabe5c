package app.route;

/**
 * The robot's own state, read live each time.
 */
public interface Robot {

    String getName();

    /**
     * A snapshot that later ticks don't change.
     */
    Sample getSample();

    long getTime();

    double getGunHeat();

    double getRadarHeading();

    Point getPosition();

    /**
     * The middle of the battlefield.
     */
    Point getCenter();

    /**
     * The enemies still in the round.
     */
    int getEnemyCount();

    double getVelocity();

    /**
     * Where components publish their own events.
     */
    Behavior getEventSource();
}
