/*
 * Last time, heading and lateral direction Targeter used; reset sets them to -1, NaN and 1.
 */
package app.route;

final class TrackState {

    long lastTime;
    double lastHeading;
    int lastDirection;

    TrackState() {
        super();
        this.reset();
    }

    final void reset() {
        this.lastTime = -1L;
        this.lastHeading = Double.NaN;
        this.lastDirection = 1;
    }
}
