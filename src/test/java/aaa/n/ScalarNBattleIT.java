/*
 * Runs whole battles of the robot against sample robots and judges them from outside through a
 * Watcher listener. The Watcher rebuilds, from each turn's snapshot, when the radar's arc crossed
 * each living enemy, and closes a round's figures when the next round's turn 1 arrives or the
 * battle completes. One test reads the robot's learned state by reflection from the classes its
 * own engine thread loaded. Every battle needs the robocode.home system property to name an engine
 * home.
 */
package aaa.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.BattleMessageEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;
import robocode.control.snapshot.RobotState;
import robocode.util.Utils;

/**
 * Battles in the real engine, from the Robocode home that the build fills.
 */
public class ScalarNBattleIT {

    /**
     * Names the robot for the engine's repository lookup, for its result in the ranking and for
     * finding its thread.
     */
    private static final String ROBOT = "aaa.n.ScalarN 1.0";

    /**
     * Keeps what the robot printed and the engine said, the results, and for each round the
     * longest time a living enemy went unscanned once all had been scanned, and the share of
     * turns on which the radar's arc crossed an enemy.
     */
    private static class Watcher extends BattleAdaptor {
        final StringBuilder console = new StringBuilder();
        final List<Integer> longestGaps = new ArrayList<>();
        final List<Double> scanShares = new ArrayList<>();
        final List<String> ranking = new ArrayList<>();
        private final Map<String, Integer> lastScan = new HashMap<>();
        /**
         * NaN until a round's first living turn, so that turn has no sweep to measure.
         */
        private double radar = Double.NaN;
        /**
         * Set once every living enemy has been seen this round; gaps count only from then.
         */
        private boolean swept;
        private int gap;
        private int turns;
        private int scanTurns;

        @Override
        public void onTurnEnded(TurnEndedEvent event) {
            ITurnSnapshot turn = event.getTurnSnapshot();
            // Turn 1 starts a new round, so the previous round's figures are stored before this
            // turn adds to them.
            if (turn.getTurn() == 1) {
                this.endRound();
            }

            // Read as the robot under test, which battle lists ahead of the enemies.
            IRobotSnapshot me = turn.getRobots()[0];
            this.console.append(me.getOutputStreamSnapshot());
            if (me.getState() == RobotState.DEAD) {
                return;
            }

            // The radar's turn since the last turn, in -π..π; it is NaN on a round's first turn,
            // which makes the loop skip every enemy.
            double sweep = Utils.normalRelativeAngle(me.getRadarHeading() - this.radar);
            boolean all = true;
            boolean any = false;
            for (IRobotSnapshot enemy : turn.getRobots()) {
                if (enemy == me || enemy.getState() == RobotState.DEAD || Double.isNaN(sweep)) {
                    continue;
                }

                double dx = enemy.getX() - me.getX();
                double dy = enemy.getY() - me.getY();
                double distance = Math.hypot(dx, dy);
                // The enemy's 36-wide body counts, and the engine scans to 1200.
                double margin = Math.asin(Math.min(1.0, 25.0 / distance));
                // The sweep's sign flips a leftward sweep so the arc always runs from 0 to
                // |sweep|. Example: radar from 1.0 to 0.6 gives sweep -0.4; an enemy at 0.8 gives
                // (0.8 - 1.0) × -1 = 0.2, inside 0..0.4.
                double bearing = Utils.normalRelativeAngle(Math.atan2(dx, dy) - this.radar) * Math.signum(sweep);
                // The margin widens both ends of the arc by the half-angle the body spans; at
                // distance 100 that is asin(0.25), about 0.25.
                if (distance < 1225.0 && bearing >= -margin && bearing <= Math.abs(sweep) + margin) {
                    this.lastScan.put(enemy.getName(), turn.getTurn());
                    any = true;
                }

                // Checked even when not crossed this turn, so an enemy never scanned keeps all
                // false, and a scanned one adds its age to gap.
                Integer last = this.lastScan.get(enemy.getName());
                all &= last != null;
                // swept comes from earlier turns, so gaps start counting the turn after all
                // enemies were first seen.
                if (last != null && this.swept) {
                    this.gap = Math.max(this.gap, turn.getTurn() - last);
                }
            }

            this.swept |= all && !Double.isNaN(sweep);
            this.turns++;
            this.scanTurns += any ? 1 : 0;
            this.radar = me.getRadarHeading();
        }

        /**
         * A round is stored only if the robot lived a turn in it; a round where not every enemy
         * was seen records Integer.MAX_VALUE, which fails any gap bound.
         */
        private void endRound() {
            if (this.turns > 0) {
                this.longestGaps.add(this.swept ? this.gap : Integer.MAX_VALUE);
                this.scanShares.add((double) this.scanTurns / this.turns);
            }

            this.lastScan.clear();
            this.radar = Double.NaN;
            this.swept = false;
            this.gap = this.turns = this.scanTurns = 0;
        }

        @Override
        public void onBattleMessage(BattleMessageEvent event) {
            this.console.append(event.getMessage()).append('\n');
        }

        @Override
        public void onBattleCompleted(BattleCompletedEvent event) {
            // No turn 1 follows the last round, so its figures are stored here.
            this.endRound();
            for (BattleResults result : event.getSortedResults()) {
                this.ranking.add(result.getTeamLeaderName());
            }
        }
    }

    private static void battle(int rounds, String enemies, BattleAdaptor watcher) {
        RobocodeEngine engine = new RobocodeEngine(new File(System.getProperty("robocode.home")));
        engine.addBattleListener(watcher);
        engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600),
                engine.getLocalRepository(ROBOT + "," + enemies)), true);
        engine.close();
    }

    @Test
    public void meleeSweepsEveryEnemyInEveryRound() {
        Watcher watcher = new Watcher();
        battle(5, "sample.Crazy,sample.SpinBot,sample.Walls,sample.Fire", watcher);
        String console = watcher.console.toString();
        assertTrue(watcher.ranking.toString(), watcher.ranking.contains(ROBOT));
        // The console holds both robot output and engine messages; "Exception", or "static" in any
        // case, fails the test.
        assertFalse(console, console.contains("Exception") || console.toLowerCase().contains("static"));
        assertTrue(console, console.contains("Total HitWall: 0, 0.0"));
        // One gap per round means the robot lived at least one turn in each of the five.
        assertEquals(5, watcher.longestGaps.size());
        for (int gap : watcher.longestGaps) {
            // Once all enemies were first seen, none may go more than 30 turns unscanned.
            assertTrue(watcher.longestGaps.toString(), gap <= 30);
        }
    }

    @Test
    public void radarStaysOnASittingDuck() {
        Watcher watcher = new Watcher();
        battle(1, "sample.SittingDuck", watcher);
        // The arc must cross the duck on over 90% of the robot's living turns.
        assertTrue(watcher.scanShares.toString(), watcher.scanShares.get(0) > 0.9);
    }

    /**
     * The learning is read from the robot's own classes, through its thread in the engine.
     */
    @Test
    public void learnsFromTheBulletsThatHitIt() {
        // Keyed by identity, so the same entries read on many turns count once.
        Map<Object, Object> candidates = new IdentityHashMap<>();
        Watcher watcher = new Watcher() {
            @Override
            public void onTurnEnded(TurnEndedEvent event) {
                super.onTurnEnded(event);
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    // Reads at each turn's end while getRound reports 2, from the thread named
                    // after the robot.
                    if (thread.getName().equals(ROBOT) && event.getTurnSnapshot().getRound() == 2) {
                        candidates.putAll((Map) read(read(targeter(thread), "bulletTracker"), "map"));
                    }
                }
            }
        };
        battle(3, "sample.Fire", watcher);
        String console = watcher.console.toString();
        assertFalse(console, console.contains("Exception"));
        int predicted = 0;
        for (Object candidate : candidates.values()) {
            // A candidate counts when its hitPrediction values list holds exactly 3 entries; more
            // than 10 such must exist.
            predicted += ((List) read(read(candidate, "hitPrediction"), "values")).size() == 3 ? 1 : 0;
        }

        assertTrue(predicted + " of " + candidates.size(), predicted > 10);
    }

    private static Object targeter(Thread thread) {
        try {
            // Loading through the robot thread's context loader gives the robot's own copy of the
            // class, and with it its static state.
            Class base = thread.getContextClassLoader().loadClass("app.route.RobotBase");
            // events is a static field of RobotBase; the first of its components is searched for a
            // Targeter.
            Object behavior = ((List) read(read(base, "events"), "components")).get(0);
            for (Object component : (List) read(behavior, "components")) {
                if (component.getClass().getSimpleName().equals("Targeter")) {
                    return component;
                }
            }

            return null;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Object read(Object owner, String name) {
        try {
            // A Class owner means a static field, read with a null instance; getDeclaredField
            // finds only fields declared on that exact class, not inherited ones.
            Class type = owner instanceof Class ? (Class) owner : owner.getClass();
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so they fail the test.
            throw new AssertionError(e);
        }
    }
}
