package app.route;

/**
 * What RobotBase drives: every listener call.
 */
public interface Behavior extends RoundListener, PhaseListener, Listener, BattleListener, DebugListener {
}
