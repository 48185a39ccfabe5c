package app.route;

/**
 * Enemy fire, as Tracker publishes it: a shot seen in a scan, and a bullet of it that hit us.
 */
public interface Listener {

    default void onFire(ScanEvent event) {
    }

    default void onBulletHit(BulletFiredEvent event) {
    }
}
