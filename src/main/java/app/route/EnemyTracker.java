/*
 * Steers the radar so every opponent keeps getting scanned. Scan and death events maintain a set
 * of known enemies, a set of dropped stale ones and a count of enemies assumed unseen. Each tick,
 * onTurn either spins the radar, pauses it, or picks a target and aims just past it, leaving the
 * result in goalAngle. applyCommands then turns goalAngle into a radar turn and possibly body and
 * gun turns, so onTurn must run before it. shiftSamples keeps the two latest robot samples, which
 * paint draws.
 */
package app.route;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class EnemyTracker implements PhaseListener, DebugListener, RoundListener {

    private final EnemySet enemies = new HashEnemySet();
    private final Robot robot;
    /**
     * Subtracted from the robot's enemy count in aliveCount; with 5 enemies and a limit of 1, 4
     * are expected.
     */
    private final int limit;
    /**
     * Sign applied to every spin and to the overshoot past a target.
     */
    private int sweepDirection;
    private Enemy target;
    private double goalAngle;
    /**
     * Targets whose data went stale; a later scan or death takes them out again.
     */
    private final Set droppedEnemies = new HashSet();
    /**
     * Ticks spent while dropped enemies are still outstanding; -1 marks that a full rotation has
     * been ordered and the tracker now waits on gun heat.
     */
    private long stuckTicks;
    /**
     * How many expected enemies are assumed unseen, so the known set can be treated as complete
     * without them.
     */
    private int deadCount;
    /**
     * Absolute radar heading of the last aim point; NaN forces a re-aim.
     */
    private double lastAngle;
    private Sample prevSample;
    private Sample curSample;

    public EnemyTracker(Robot robot, Settings settings) {
        this.robot = robot;
        this.limit = settings.getLimit();
    }

    /**
     * Clears all per-round state. The sweep starts toward the middle of the field. A NaN lastAngle
     * makes the next check aim at the target again.
     */
    @Override
    public final void reset() {
        this.enemies.clear();
        this.sweepDirection = Geometry.sign(this.angleTo(this.robot.getCenter()));
        this.target = null;
        this.droppedEnemies.clear();
        this.stuckTicks = 0L;
        this.lastAngle = Double.NaN;
        this.deadCount = 0;
    }

    @Override
    public final void shiftSamples() {
        this.prevSample = this.curSample;
        this.curSample = this.robot.getSample();
    }

    @Override
    public final void onEnemyScanned(EnemyScanned event) {
        Enemy enemy = event.enemy;
        boolean added = this.enemies.add(enemy);
        // Scanning the current target clears it, so the next onTurn chooses again from fresher
        // data.
        this.clearIfTarget(enemy);
        boolean wasDropped = this.droppedEnemies.remove(enemy);
        // A newly known enemy that was never dropped must have been one of those assumed unseen,
        // so the count shrinks, but never below 0.
        if (added && !wasDropped && this.deadCount > 0) {
            --this.deadCount;
        }

    }

    @Override
    public final void onEnemyDied(EnemyDied event) {
        Enemy enemy = event.enemy;
        boolean removed = this.enemies.remove(enemy);
        this.clearIfTarget(enemy);
        boolean wasDropped = this.droppedEnemies.remove(enemy);
        // An enemy that was neither known nor dropped must have been one of the unseen ones. If
        // the count would go negative, that is logged and the count is pinned at 0.
        if (!removed && !wasDropped) {
            --this.deadCount;
            if (this.deadCount < 0) {
                Log.logger.logLine("Unknown enemy died before confirmed");
                this.deadCount = 0;
            }

        }
    }

    @Override
    public final void onTurn() {
        boolean selected = false;
        // Spin while the known set falls short of the expected live count. Example: with 5
        // expected, 3 known and deadCount 0 it spins; after tick 60 deadCount becomes 2, so on the
        // next turn 3 < 3 is false and tracking starts.
        if (this.enemies.size() < this.countLive() - this.deadCount || this.enemies.size() <= 0) {
            this.goalAngle = infiniteAngle(this.sweepDirection);
            if (this.robot.getTime() > 60L) {
                this.deadCount = this.countLive() - this.enemies.size();
            }

        } else {
            boolean waiting = false;
            // While dropped enemies are still alive somewhere, ticks are counted. Past 60, one
            // full rotation is ordered; then a NaN goal holds the radar while the gun is hot, and
            // counting restarts once the gun is cool.
            if (this.droppedEnemies.size() > 0) {
                // No live enemy is missing from the known set, so the counter restarts.
                if (this.aliveCount() - this.enemies.size() <= 0) {
                    this.stuckTicks = 0L;
                } else if (this.stuckTicks != -1L) {
                    ++this.stuckTicks;
                    if (this.stuckTicks > 60L) {
                        this.stuckTicks = -1L;
                        // one full rotation in the current sweep direction
                        this.goalAngle = this.sweepDirection * Math.PI * 2.0D;
                        waiting = true;
                    }
                } else if (this.robot.getGunHeat() != 0.0D) {
                    this.goalAngle = Double.NaN;
                    waiting = true;
                } else {
                    this.stuckTicks = 0L;
                }
            } else {
                this.stuckTicks = 0L;
            }

            if (!waiting) {
                long now = this.robot.getTime();
                // An empty known set never reaches this point, because the first branch catches a
                // size of 0 or less.
                if (this.target == null) {
                    this.selectTarget();
                    selected = true;
                }

                // A target scanned within the last 30 ticks is kept while the radar has not yet
                // passed lastAngle in sweepDirection, that is, while the normalized gap times the
                // sign is still positive. Once the radar has passed it, touch updates the target
                // in the set and a new target is chosen.
                if (now - this.target.getLatestState().getTime() < 30L) {
                    if (selected || Double.isNaN(this.lastAngle)
                            || Geometry.normalize(this.lastAngle - this.robot.getRadarHeading()) * this.sweepDirection > 0.0D) {
                        this.aimAtTarget();
                        return;
                    }

                    this.enemies.touch(this.target);
                    this.selectTarget();
                    this.aimAtTarget();
                } else {
                    // A stale target moves to droppedEnemies and leaves the known set; with none
                    // left, the sweep just keeps turning.
                    this.droppedEnemies.add(this.target);
                    this.enemies.remove(this.target);
                    if (this.enemies.size() > 0) {
                        this.selectTarget();
                        this.aimAtTarget();
                        return;
                    }

                    this.goalAngle = infiniteAngle(this.sweepDirection);
                }

            }
        }
    }

    /**
     * Aims past the target by sweepDirection times the escape estimate. If, after normalizing to
     * sweepDirection, the smallest angle is not at index 0, it spins instead of taking the finite
     * turn.
     */
    private void aimAtTarget() {
        long now = this.robot.getTime();
        EnemyState state = this.target.getLatestState();
        // Bearing to the target relative to the radar, pushed past it by the escape margin so the
        // sweep overshoots to where the enemy could have moved.
        double turn = this.angleTo(state.getPosition()) + this.sweepDirection * this.maxEscapeAngle(state, now);
        this.lastAngle = this.robot.getRadarHeading() + turn;
        // anglesFor follows the set's iteration order, so index 0 is whichever enemy the set
        // yields first.
        double[] angles = this.anglesFor(this.enemies, this.lastAngle);
        Geometry.normalizeTo(angles, this.sweepDirection);
        if (Geometry.minIndex(angles) > 0) {
            this.goalAngle = infiniteAngle(this.sweepDirection);
        } else {
            this.goalAngle = turn;
        }
    }

    /**
     * sweepDirection becomes the sign of the chosen enemy's bearing from the current heading, so
     * the sweep turns toward it.
     */
    private void selectTarget() {
        // angles[i] belongs to candidates.get(i) because anglesFor fills the array in iteration
        // order, which for a List is index order.
        List candidates = this.candidates();
        double[] angles = this.anglesFor(candidates, this.robot.getRadarHeading());
        int best = bestIndex(angles);
        this.sweepDirection = Geometry.sign(angles[best]);
        this.target = (Enemy) candidates.get(best);
    }

    private double[] anglesFor(Collection enemies, double heading) {
        Point location = this.robot.getPosition();
        double[] angles = new double[enemies.size()];
        int index = 0;
        Iterator iterator = enemies.iterator();

        while (iterator.hasNext()) {
            angles[index] = relativeAngle(location, ((Enemy) iterator.next()).getLatestState().getPosition(), heading);
            ++index;
        }

        return angles;
    }

    /**
     * Chooses by where the extreme angles sit. If the minimum's index comes after the maximum's,
     * it returns maxAbsIndex; if it comes before, it returns minAbsIndex. If both are the same
     * index, as with the single angle [0.3], it returns whichever of minAbsIndex and maxAbsIndex
     * has the larger absolute angle, with ties going to maxAbsIndex.
     */
    private static int bestIndex(double[] angles) {
        int max = Geometry.maxIndex(angles);
        int min = Geometry.minIndex(angles);
        if (min > max) {
            return Geometry.maxAbsIndex(angles);
        } else if (max > min) {
            return Geometry.minAbsIndex(angles);
        } else {
            int minAbs = Geometry.minAbsIndex(angles);
            int maxAbs = Geometry.maxAbsIndex(angles);
            return Math.abs(angles[minAbs]) > Math.abs(angles[maxAbs]) ? minAbs : maxAbs;
        }
    }

    @Override
    public final void paint(Canvas canvas) {
        // Needs shiftSamples to have filled both samples. The faint wedge covers the turn from the
        // previous sample heading to the current one, and the brighter ray shows the current
        // heading out to 1200.
        Sample previous = this.prevSample;
        Sample current = this.curSample;
        double heading = current.getHeading();
        double sweep = Geometry.normalize(previous.getHeading() - heading);
        Point position = current.getPosition();
        canvas.setColor(new Color(255, 255, 255, 8));
        canvas.drawWedge(position, heading, sweep);
        canvas.setColor(new Color(255, 255, 255, 32));
        canvas.drawRay(position, heading, 1200.0D);
    }

    /**
     * NaN leaves the sink untouched. Body and gun turns become signed infinity, or 0 within
     * TURN_EPSILON, only where not already set, so earlier settings win.
     */
    @Override
    public final void applyCommands(Sink sink) {
        if (!Double.isNaN(this.goalAngle)) {
            double angle = this.goalAngle;
            double turn;
            if (Math.abs(angle) > Consts.TURN_EPSILON) {
                turn = Geometry.sign(angle) * Double.POSITIVE_INFINITY;
            } else {
                turn = 0.0D;
            }

            if (!sink.hasBodyTurn()) {
                sink.setBodyTurn(turn);
            }

            if (!sink.hasGunTurn()) {
                sink.setGunTurn(turn);
            }

            // The radar gets goalAngle itself, finite or infinite, while body and gun get at most
            // an infinite turn of the same sign, or 0.
            sink.setRadarTurn(angle);
        }
    }

    private double angleTo(Point point) {
        return relativeAngle(this.robot.getPosition(), point, this.robot.getRadarHeading());
    }

    private static double relativeAngle(Point from, Point to, double heading) {
        return Geometry.normalize(Geometry.angle(from, to) - heading);
    }

    private void clearIfTarget(Enemy enemy) {
        if (enemy == this.target) {
            this.target = null;
        }

    }

    /**
     * Dropped enemies are excluded, so onTurn compares the known set only with enemies that might
     * still be found.
     */
    private int countLive() {
        return this.aliveCount() - this.droppedEnemies.size();
    }

    private int aliveCount() {
        return this.robot.getEnemyCount() - this.limit;
    }

    /**
     * Keeps only enemies whose latest state is no newer than that of the set's first element, so
     * that first element itself always qualifies.
     */
    private List candidates() {
        List candidates = new ArrayList();
        Enemy first = (Enemy) this.enemies.first();
        if (first != null) {
            long time = first.getLatestState().getTime();
            Iterator iterator = this.enemies.iterator();

            while (iterator.hasNext()) {
                Enemy enemy = (Enemy) iterator.next();
                if (enemy.getLatestState().getTime() <= time) {
                    candidates.add(enemy);
                }
            }

            if (candidates.isEmpty()) {
                throw new IllegalStateException();
            }
        }

        return candidates;
    }

    private double maxEscapeAngle(EnemyState state, long now) {
        // Distance the enemy could cover since its last state, at MAX_SPEED per tick, divided by
        // the range. The numerator is at least 1e-9, so a just-scanned enemy still gets a tiny
        // overshoot. Example: a state 2 ticks old at range 400 gives 2 * MAX_SPEED / 400.
        return Math.max(1.0E-9D, Consts.MAX_SPEED * (now - state.getTime())) / Geometry.distance(this.robot.getPosition(), state.getPosition());
    }

    /**
     * Signed infinity tells applyCommands to keep turning in that direction.
     */
    private static double infiniteAngle(int direction) {
        return Geometry.sign(direction) * Double.POSITIVE_INFINITY;
    }
}
