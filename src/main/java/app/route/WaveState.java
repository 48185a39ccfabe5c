package app.route;

public final class WaveState implements Timed {

    /**
     * Placeholder with time -1, direction 1 and lateralSpeed 1.0. TrackEntry passes it to
     * factorsOf only to learn how many factors there are.
     */
    static final WaveState NONE = new WaveState(-1L, 0.0D, 0.0D, 1, 1.0D, 0.0D, 0.0D, 0.0D);
    private long time;
    final double velocity;
    final double bearing;
    public final int direction;
    final double lateralSpeed;
    private double distance;
    private double angle;
    private double energy;

    WaveState(long time, double velocity, double bearing, int direction, double lateralSpeed, double distance, double angle, double energy) {
        this.time = time;
        this.velocity = velocity;
        this.bearing = bearing;
        this.direction = direction;
        this.lateralSpeed = lateralSpeed;
        this.distance = distance;
        this.angle = angle;
        this.energy = energy;
    }

    @Override
    public final long getTime() {
        return this.time;
    }
}
