package app.route;

public interface Settings {

    /**
     * How many of the robot's enemy count EnemyTracker does not expect to find.
     */
    int getLimit();
}
