package app.route;

/**
 * The state of an enemy before any scan: no enemy, no position, at time -1.
 */
final class NullState {

    static final EnemyState INSTANCE = new ScanData(null, -1L, null, 0.0D, 0.0D, 0.0D);

    private NullState() {
    }
}
