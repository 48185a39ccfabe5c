/*
 * Bundles one scan event with the other enemies' states at that moment; WaveComputer fills wave,
 * factors and hitPrediction only when firing is true.
 */
package app.route;

import java.util.List;

public final class Candidate {

    public final ScanEvent event;
    public final List states;
    public final boolean firing;
    public HitPrediction hitPrediction;
    public WaveState wave;
    double[] factors;

    public Candidate(ScanEvent event, List states, boolean firing) {
        super();
        this.event = event;
        this.states = states;
        this.firing = firing;
    }
}
