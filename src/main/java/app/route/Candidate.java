package app.route;

import java.util.List;

/**
 * One fired wave: the scan and the other enemies' states one tick earlier. Only when firing does
 * it also get wave, factors and hitPrediction; otherwise factors stays null.
 */
public final class Candidate {

    public final ScanEvent event;
    public final List waves;
    public final boolean firing;
    public HitPrediction hitPrediction;
    public WaveState wave;
    double[] factors;

    public Candidate(ScanEvent event, List waves, boolean firing) {
        super();
        this.event = event;
        this.waves = waves;
        this.firing = firing;
    }
}
