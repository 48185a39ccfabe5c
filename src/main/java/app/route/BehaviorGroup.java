/*
 * Fans out each Behavior call to the components in its list, choosing for every call only those
 * that implement the listener interface the call belongs to. RobotBase keeps one static group for
 * the whole battle and drives it through each tick's phases. getComponents hands out the live
 * list, so anything added to it is reached by the next dispatch.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import robocode.BattleEndedEvent;
import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

/**
 * Hands each call to every component that implements the matching listener, in registration
 * order. A group may itself be a component of another group.
 */
public final class BehaviorGroup implements Behavior {

    /**
     * Raw list of components of any type. Each call filters by listener type, so one object
     * implementing several listeners gets every kind of call.
     */
    private final List components = new ArrayList();

    /**
     * Returns the list itself, not a copy, so adding to it registers a component, as RobotBase
     * does with the created behaviour.
     */
    public final List getComponents() {
        return this.components;
    }

    /**
     * Runs call on each component that is an instance of type, in list order. Components matching
     * no type are skipped, and an empty list does nothing. A nested group implements every
     * listener, so it always gets the call and filters again inside.
     */
    private void each(Class type, Consumer call) {
        for (Object component : this.components) {
            if (type.isInstance(component)) {
                call.accept(component);
            }
        }
    }

    @Override
    public final void reset() {
        // RobotBase calls this once per round before the first tick, so each RoundListener clears
        // its round state here.
        this.each(RoundListener.class, c -> ((RoundListener) c).reset());
    }

    @Override
    public final void shiftSamples() {
        this.each(PhaseListener.class, c -> ((PhaseListener) c).shiftSamples());
    }

    @Override
    public final void onEnemyScanned(EnemyScanned event) {
        this.each(PhaseListener.class, c -> ((PhaseListener) c).onEnemyScanned(event));
    }

    @Override
    public final void onEnemyDied(EnemyDied event) {
        this.each(PhaseListener.class, c -> ((PhaseListener) c).onEnemyDied(event));
    }

    @Override
    public final void onTurn() {
        this.each(PhaseListener.class, c -> ((PhaseListener) c).onTurn());
    }

    @Override
    public final void applyCommands(Sink sink) {
        // Each PhaseListener writes to the same sink in turn, so a later component's turn setting
        // overwrites an earlier one.
        this.each(PhaseListener.class, c -> ((PhaseListener) c).applyCommands(sink));
    }

    @Override
    public final void onFire(ScanEvent event) {
        this.each(Listener.class, c -> ((Listener) c).onFire(event));
    }

    @Override
    public final void onBulletHit(BulletFiredEvent event) {
        this.each(Listener.class, c -> ((Listener) c).onBulletHit(event));
    }

    @Override
    public final void onStatus(StatusEvent event) {
        this.each(BattleListener.class, c -> ((BattleListener) c).onStatus(event));
    }

    @Override
    public final void onScannedRobot(ScannedRobotEvent event) {
        this.each(BattleListener.class, c -> ((BattleListener) c).onScannedRobot(event));
    }

    @Override
    public final void onRobotDeath(RobotDeathEvent event) {
        this.each(BattleListener.class, c -> ((BattleListener) c).onRobotDeath(event));
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent event) {
        this.each(BattleListener.class, c -> ((BattleListener) c).onHitByBullet(event));
    }

    @Override
    public final void onHitWall(HitWallEvent event) {
        this.each(BattleListener.class, c -> ((BattleListener) c).onHitWall(event));
    }

    @Override
    public final void onBattleEnded(BattleEndedEvent event) {
        this.each(BattleListener.class, c -> ((BattleListener) c).onBattleEnded(event));
    }

    @Override
    public final void captureVelocity() {
        // Called after the sink is applied and before execute, so listeners see the velocity of
        // the tick that is ending.
        this.each(BattleListener.class, c -> ((BattleListener) c).captureVelocity());
    }

    @Override
    public final void paint(Canvas canvas) {
        // Only reached after two ticks, because RobotBase.onPaint checks its tick count first.
        this.each(DebugListener.class, c -> ((DebugListener) c).paint(canvas));
    }
}
