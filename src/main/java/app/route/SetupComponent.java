package app.route;

/**
 * Robot setup that the others rely on. Registered first, it sets the adjust flags on each tick's
 * sink before anything aims, from the first tick of every round on.
 */
public final class SetupComponent implements PhaseListener {

    @Override
    public final void applyCommands(Sink sink) {
        sink.setAdjust();
    }
}
