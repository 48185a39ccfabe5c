/*
 * Per-pair learning slot: buckets sized by the three factors from factorsOf, motion-tracking state
 * and a timed WaveState history.
 */
package app.route;

final class TrackEntry {

    final Buckets buckets;
    final TrackState state;
    final History history;

    TrackEntry() {
        this.buckets = new BucketArray(Targeter.factorsOf(WaveState.NONE).length);
        this.state = new TrackState();
        this.history = new TreeHistory();
    }
}
