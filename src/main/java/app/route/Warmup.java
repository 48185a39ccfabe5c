package app.route;

/**
 * Holds the values it is built over; Lists builds one when it loads.
 */
final class Warmup {

    private final double[] values;

    Warmup(double[] values) {
        this.values = values;
    }
}
