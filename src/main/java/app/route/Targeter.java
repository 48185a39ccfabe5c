/*
 * Learns how the leader moves relative to each live enemy, keyed by the ranks of both. Each turn,
 * onTurn records one WaveState per live enemy describing the leader's motion as seen from that
 * enemy, and WaveComputer reads it back at scan time. When a bullet event arrives, onBulletHit
 * turns the bullet's offset from the leader into a guess factor and stores it under the factors
 * saved on the matching Candidate. reset keeps the maps but empties their entries.
 */
package app.route;

import java.util.Iterator;

import robocode.Bullet;

public final class Targeter implements Listener, PhaseListener, RoundListener {

    public final EnemyCollection enemies;
    public final BulletTracker bulletTracker;
    private final TrackMap trackMap;
    final Robot robot;

    public Targeter(RobotContext context, Robot robot, EnemyCollection enemies) {
        super();
        // Two levels: the first rank maps to an inner map, and the second rank maps to a
        // TrackEntry, with each level's values supplied by its factory.
        this.trackMap = new LimitedMap(10, new PerEnemyFactory(this));
        this.robot = robot;
        this.enemies = enemies;
        // The BulletTracker is registered as soon as the Targeter exists; onBulletHit reads its
        // map.
        this.bulletTracker = (BulletTracker) context.register(new BulletTracker(new WaveComputer(this)));
    }

    @Override
    public final void reset() {
        Iterator maps = this.trackMap.values().iterator();

        while (maps.hasNext()) {
            Iterator entries = ((TrackMap) maps.next()).values().iterator();

            while (entries.hasNext()) {
                TrackEntry entry = (TrackEntry) entries.next();
                entry.state.reset();
                entry.history.clear();
            }
        }

    }

    @Override
    public final void onTurn() {
        Iterator alive = this.enemies.getAlive().iterator();

        while (alive.hasNext()) {
            Enemy enemy = (Enemy) alive.next();
            TrackEntry entry = this.findTrack(enemy, this.enemies.getLeader());
            TrackState state = entry.state;
            Point enemyPosition = enemy.getLatestState().getPosition();
            EnemyState leaderState = this.enemies.getLeader().getLatestState();
            long time = leaderState.getTime();
            // Spreads the heading change over the ticks since the last record. After reset
            // lastTime is -1, so a first record at time 10 divides by 11, and the NaN lastHeading
            // makes the difference NaN before clamp.
            double elapsedScale = 1.0D / Math.max(1.0D, time - state.lastTime);
            double heading = leaderState.getHeading();
            double velocity = leaderState.getVelocity();
            // Leader heading relative to the bearing from this enemy to the leader; its sine and
            // cosine split the leader's velocity into sideways and along-the-line parts.
            double relativeHeading = heading - Geometry.angle(enemyPosition, leaderState.getPosition());
            double lateral = Geometry.sin(relativeHeading);
            double advancing = Geometry.cos(relativeHeading);
            double lateralVelocity = lateral * velocity;
            double advancingVelocity = advancing * velocity;
            int direction = Geometry.lateralDirection(lateralVelocity, state.lastDirection);
            double turnRate = Physics.clamp(Geometry.normalize(heading - state.lastHeading) * elapsedScale);
            // These are updated only after the values above have used the old ones.
            state.lastTime = time;
            state.lastHeading = heading;
            state.lastDirection = direction;
            WaveState wave = new WaveState(time, velocity, turnRate, direction, lateral, advancing, lateralVelocity, advancingVelocity);
            entry.history.add(wave);
        }

    }

    @Override
    public final void onBulletHit(BulletFiredEvent event) {
        Candidate candidate = (Candidate) this.bulletTracker.map.get(event.scan);
        if (candidate != null) {
            // factors is set only when WaveComputer saw at most one enemy, so other candidates
            // teach nothing.
            if (candidate.factors != null) {
                TrackEntry entry = this.findTrack(event.shooter, this.enemies.getLeader());
                EnemyState leaderState = null;
                Iterator states = candidate.states.iterator();

                // The leader's state is searched for among the candidate's saved states, which
                // exclude the scanned enemy, so a candidate whose scan was of the leader itself
                // finds none.
                while (states.hasNext()) {
                    EnemyState state = (EnemyState) states.next();
                    if (state.getEnemy() == this.enemies.getLeader()) {
                        leaderState = state;
                    }
                }

                if (leaderState != null) {
                    Bullet bullet = event.bullet;
                    double bulletAngle = Geometry.angle(candidate.event.getPosition(), bullet.getX(), bullet.getY());
                    double leaderAngle = Geometry.angle(candidate.event.getPosition(), leaderState.getPosition());
                    double bulletSpeed = Physics.bulletSpeed(candidate.event);
                    // The angle between bullet and leader as seen from the scan position, divided
                    // by bullet speed and signed by the wave's direction. Example: 0.1 rad at
                    // speed 11 with direction -1 gives about -0.0091.
                    double guessFactor = Geometry.normalize(bulletAngle - leaderAngle) / bulletSpeed * candidate.wave.direction;
                    entry.buckets.add(candidate.factors, guessFactor);
                }

            }
        } else {
            Log.logger.logValue("wave = null for fire {}", event.scan);
        }
    }

    /**
     * Looks up with the first rank as the outer key and the second as the inner key; onTurn,
     * onBulletHit and WaveComputer all pass the leader second.
     */
    final TrackEntry findTrack(Enemy first, Enemy second) {
        return (TrackEntry) ((TrackMap) this.trackMap.get(first.getRank())).get(second.getRank());
    }

    /**
     * Three factors: velocity over 8, the absolute lateral, and the absolute turnRate over
     * MAX_SPEED. Velocity 4 gives 0.5 first. The array length sizes every BucketArray.
     */
    static double[] factorsOf(WaveState wave) {
        return new double[]{Math.abs(wave.velocity) / Consts.MAX_SPEED, Math.abs(wave.lateral), Math.abs(wave.turnRate * wave.direction) / Consts.MAX_SPEED};
    }
}
