package app.route;

/**
 * The robot's radar heading and position at one tick.
 */
public final class Sample {

    private final double heading;
    private final Point position;

    Sample(double heading, Point position) {
        this.heading = heading;
        this.position = position;
    }

    public final double getHeading() {
        return this.heading;
    }

    public final Point getPosition() {
        return this.position;
    }
}
