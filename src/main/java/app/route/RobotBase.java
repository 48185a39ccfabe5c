package app.route;

import java.awt.Graphics2D;

import robocode.AdvancedRobot;
import robocode.BattleEndedEvent;
import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

/**
 * The robot Robocode starts. The behaviour is built in the first round and kept for the battle,
 * so what the components learn carries across rounds. Robocode makes a new robot object each
 * round but keeps its peer, so the round-1 object that the components hold still reads and
 * commands the live robot.
 */
public abstract class RobotBase extends AdvancedRobot {

    // Static so it outlives the round's robot object. It holds that object only through the
    // components: Robocode warns about a static field that points at a robot directly.
    static BehaviorGroup events;
    protected final Settings settings = Mode.PRIMARY;
    private boolean started;
    private int ticks;

    public abstract Behavior createBehavior();

    /**
     * Starts the round on first use: Robocode hands on the round's first events before run.
     */
    private BehaviorGroup behavior() {
        if (!this.started) {
            this.started = true;
            if (this.getRoundNum() == 0) {
                // The outer group exists before createBehavior, so the components can publish to it.
                events = new BehaviorGroup();
                events.getComponents().add(this.createBehavior());
            }

            events.reset();
        }

        return events;
    }

    @Override
    public final void run() {
        BehaviorGroup behavior = this.behavior();
        while (true) {
            behavior.shiftSamples();
            behavior.onTurn();
            Sink sink = new Sink();
            behavior.applyCommands(sink);
            sink.apply(this);
            behavior.captureVelocity();
            ++this.ticks;
            this.execute();
        }
    }

    protected final AdvancedRobot getCore() {
        return this;
    }

    protected final Behavior getEventSource() {
        return events;
    }

    protected final Settings getOptions() {
        return this.settings;
    }

    protected final AdvancedRobot getClock() {
        return this;
    }

    @Override
    public final void onStatus(StatusEvent event) {
        this.behavior().onStatus(event);
    }

    @Override
    public final void onScannedRobot(ScannedRobotEvent event) {
        this.behavior().onScannedRobot(event);
    }

    @Override
    public final void onRobotDeath(RobotDeathEvent event) {
        this.behavior().onRobotDeath(event);
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent event) {
        this.behavior().onHitByBullet(event);
    }

    @Override
    public final void onHitWall(HitWallEvent event) {
        this.behavior().onHitWall(event);
    }

    @Override
    public final void onBattleEnded(BattleEndedEvent event) {
        this.behavior().onBattleEnded(event);
    }

    /**
     * EnemyTracker paints from the last two samples, so nothing is painted before two ticks.
     */
    @Override
    public final void onPaint(Graphics2D graphics) {
        if (this.ticks > 1) {
            this.behavior().paint(new Canvas(graphics));
        }
    }
}
