package app.route;

/**
 * An enemy's shot, seen at a scan as an energy drop of power.
 */
public final class ScanEvent {

    private final ScanData scan;
    final double power;

    ScanEvent(ScanData scan, double power) {
        this.scan = scan;
        this.power = power;
    }

    public final long getTime() {
        return this.scan.getTime();
    }

    public final Enemy getEnemy() {
        return this.scan.getEnemy();
    }

    public final Point getPosition() {
        return this.scan.getPosition();
    }
}
