/*
 * Drives ScalarN outside the engine through a proxy peer built in run, and checks its wall-hit
 * log, its painting and its first radar turn. The peer's execute counts ticks and throws Stop on
 * the last one to leave the robot's run loop. radarTurn is static, so each test reads the value
 * its own run left.
 */
package aaa.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import robocode.BattleEndedEvent;
import robocode.HitWallEvent;
import robocode.robotinterfaces.peer.IAdvancedRobotPeer;

/**
 * Runs the robot outside the engine: a peer built here answers the engine's calls, moving at
 * speed 8 and turning the radar half a radian a tick at (700, 300) on an 800 by 600 field, and
 * ends run after the given ticks. The radar turn last set is kept in radarTurn.
 */
public class ScalarNTest {

    /**
     * Unchecked, so it leaves the proxy's handler as it is rather than wrapped in
     * UndeclaredThrowableException.
     */
    private static final class Stop extends RuntimeException {
    }

    private static double radarTurn;

    private static ScalarN run(int round, int ticks) {
        // An array so the handler lambda can advance the tick it shares with getTime.
        long[] time = {0L};
        ScalarN robot = new ScalarN();
        robot.setPeer((IAdvancedRobotPeer) Proxy.newProxyInstance(ScalarNTest.class.getClassLoader(),
                new Class[]{IAdvancedRobotPeer.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "execute":
                            // Pre-increment: run(0, 1) stops on the first execute, with the time
                            // already at 1.
                            if (++time[0] == ticks) {
                                throw new Stop();
                            }
                            return null;
                        case "getTime":
                            return time[0];
                        case "getRoundNum":
                            return round;
                        case "getVelocity":
                            return 8.0;
                        case "getRadarHeading":
                            // 0.5 radians a tick: 0.5 at tick 1, 1.0 at tick 2.
                            return time[0] * 0.5;
                        case "setTurnRadar":
                            radarTurn = (Double) args[0];
                            return null;
                        case "getX":
                            return 700.0;
                        case "getBattleFieldWidth":
                            return 800.0;
                        case "getY":
                            return 300.0;
                        case "getBattleFieldHeight":
                            return 600.0;
                        default:
                            Class type = method.getReturnType();
                            // Primitive results get their zero (0, 0.0, false) from a fresh
                            // one-element array, since a null there fails unboxing with
                            // NullPointerException; objects and void get null.
                            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                    }
                }));
        try {
            robot.run();
        } catch (Stop stop) {
            // the round's ticks are over
        }

        return robot;
    }

    @Test
    public void logsEachWallHitAndTheTotalOfTheBattle() {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            // Wall damage at speed 8 is 8 / 2 - 1 = 3.0 under Robocode's rules; the expected total
            // of 2 and 6.0 counts the hits of both robots.
            run(0, 1).onHitWall(new HitWallEvent(0.0));
            ScalarN second = run(1, 1);
            second.onHitWall(new HitWallEvent(0.0));
            second.onBattleEnded(new BattleEndedEvent(false, null));
        } finally {
            System.setOut(out);
        }

        // Carriage returns are stripped so any platform's line endings compare equal.
        assertEquals("1 hits wall. vel=8.0, damage=3.0\n1 hits wall. vel=8.0, damage=3.0\nTotal HitWall: 2, 6.0\n",
                console.toString().replace("\r", ""));
    }

    @Test
    public void paintsTheRadarSweepAfterTwoTicks() {
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        run(0, 2).onPaint(graphics);
        Set<Integer> shades = new HashSet<>();
        for (int x = 0; x < 800; x++) {
            for (int y = 0; y < 600; y++) {
                // Only the low byte, the blue channel, is collected.
                shades.add(image.getRGB(x, y) & 0xff);
            }
        }

        // the faint wedge and the brighter ray on black
        assertTrue(shades.toString(), shades.containsAll(Arrays.asList(8, 32)));
    }

    @Test
    public void startsTheSweepTowardTheCenter() {
        run(0, 2);
        // From (700, 300) the center (400, 300) lies due west, at 3π/2; from a heading of 0.5 or
        // 1.0 the left, negative turn is shorter.
        assertTrue("radar turn " + radarTurn, radarTurn < 0.0);
    }
}
