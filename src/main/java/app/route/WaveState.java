/*
 * Snapshot of the leader's motion relative to one enemy at one tick, looked up by time through
 * Timed. factorsOf reads velocity, lateral, turnRate and direction, and onBulletHit reads
 * direction to sign guess factors. The advancing and split-velocity fields are stored alongside
 * them.
 */
package app.route;

public final class WaveState implements Timed {

    /**
     * Placeholder with time -1, direction 1 and lateral 1.0. TrackEntry passes it to
     * factorsOf only to learn how many factors there are.
     */
    static final WaveState NONE = new WaveState(-1L, 0.0D, 0.0D, 1, 1.0D, 0.0D, 0.0D, 0.0D);
    private long time;
    final double velocity;
    final double turnRate;
    public final int direction;
    final double lateral;
    private double advancing;
    private double lateralVelocity;
    private double advancingVelocity;

    WaveState(long time, double velocity, double turnRate, int direction, double lateral, double advancing, double lateralVelocity, double advancingVelocity) {
        this.time = time;
        this.velocity = velocity;
        this.turnRate = turnRate;
        this.direction = direction;
        this.lateral = lateral;
        this.advancing = advancing;
        this.lateralVelocity = lateralVelocity;
        this.advancingVelocity = advancingVelocity;
    }

    @Override
    public final long getTime() {
        return this.time;
    }
}
