package app.route;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the wave of every fire under its scan.
 */
final class BulletTracker implements Listener {

    final Map map = new HashMap();
    private final WaveFunction function;

    BulletTracker(WaveFunction function) {
        this.function = function;
    }

    @Override
    public final void onFire(ScanEvent scan) {
        this.map.put(scan, this.function.computeWave(scan));
    }
}
