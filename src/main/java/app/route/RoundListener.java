package app.route;

/**
 * Round start: RobotBase calls reset on every component before the round's first tick.
 */
public interface RoundListener {

    void reset();
}
