/*
 * Builds a Candidate for each scan from data one tick before the scan. Every other enemy's state
 * at that tick is recorded. When the robot sees at most one enemy, the leader's WaveState from the
 * shared track is also attached, together with its factors and the result of entry.buckets.nearest
 * with 3.
 */
package app.route;

import java.util.ArrayList;
import java.util.Iterator;

final class WaveComputer implements WaveFunction {

    private Targeter targeter;

    WaveComputer(Targeter targeter) {
        super();
        this.targeter = targeter;
    }

    @Override
    public final Object computeWave(ScanEvent scan) {
        boolean firing = this.targeter.robot.getEnemyCount() <= 1;
        // States and waves are read at the previous tick, so a scan at time 50 reads time 49.
        long time = scan.getTime() - 1L;
        ArrayList states = new ArrayList();
        Iterator all = this.targeter.enemies.getAll().iterator();

        while (all.hasNext()) {
            Enemy enemy = (Enemy) all.next();
            if (enemy != scan.getEnemy()) {
                states.add(enemy.getStateAt(time));
            }
        }

        Candidate candidate = new Candidate(scan, states, firing);
        if (firing) {
            TrackEntry entry = this.targeter.findTrack(scan.getEnemy(), this.targeter.enemies.getLeader());
            WaveState wave = (WaveState) entry.history.get(time);
            candidate.wave = wave;
            candidate.factors = Targeter.factorsOf(wave);
            candidate.hitPrediction = entry.buckets.nearest(candidate.factors, 3);
        }

        return candidate;
    }
}
