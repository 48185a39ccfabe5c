package app.route;

/**
 * SECONDARY, which the trackers get, leaves no enemy out: a limit of 1 lets the radar forget one.
 */
public enum Mode implements Settings {

    PRIMARY(1),
    SECONDARY(0);

    private final int limit;

    Mode(int limit) {
        this.limit = limit;
    }

    @Override
    public final int getLimit() {
        return this.limit;
    }
}
