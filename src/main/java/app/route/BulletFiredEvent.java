package app.route;

import robocode.Bullet;

/**
 * A bullet of shooter that hit us, with the fire it was matched to; both are null when unknown.
 */
public final class BulletFiredEvent {

    final ScanEvent scan;
    final Enemy shooter;
    final Bullet bullet;

    BulletFiredEvent(ScanEvent scan, Enemy shooter, Bullet bullet) {
        this.scan = scan;
        this.shooter = shooter;
        this.bullet = bullet;
    }
}
