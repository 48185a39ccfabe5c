package app.route;

final class Snapshot {

    double value;
    Enemy enemy;

    private Snapshot() {
    }

    /**
     * The marker byte is ignored; value starts at 0.0 and enemy at null.
     */
    Snapshot(byte marker) {
        this();
    }
}
