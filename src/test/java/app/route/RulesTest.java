/*
 * Tests geometry, enemy ordering, histories, bucket lookup and Tracker from outside; stub builds
 * an interface proxy that answers each named method with the value after its name and any other
 * method with null.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import robocode.Bullet;
import robocode.HitByBulletEvent;

public class RulesTest {

    @Test
    public void geometryUsesRobocodeAnglesAndNeverASignOfZero() {
        Point origin = new Point(0.0, 0.0);
        // Robocode angles: 0 points up the y axis and π/2 along x.
        assertEquals(0.0, Geometry.angle(origin, new Point(0.0, 5.0)), 1e-9);
        assertEquals(Math.PI / 2, Geometry.angle(origin, 5.0, 0.0), 1e-9);
        assertEquals(1, Geometry.sign(0.0));
        assertEquals(-1, Geometry.lateralDirection(0.0, -1));
        assertEquals(1, Geometry.lateralDirection(0.5, -1));
        // Sweeping left, an enemy 0.1 to the left comes before one 0.3 to the right.
        double[] angles = {0.3, -0.1};
        Geometry.normalizeTo(angles, -1);
        assertEquals(1, Geometry.minIndex(angles));
        // The largest magnitude, 3.0, sits at index 2, ahead of -2.0.
        assertEquals(2, Geometry.maxAbsIndex(new double[]{1.0, -2.0, 3.0}));
    }

    @Test
    public void enemySetPutsTheLeastRecentlyTouchedFirst() {
        EnemySet set = new HashEnemySet();
        assertNull(set.first());
        Enemy a = new TrackedEnemy("a", false, 1);
        Enemy b = new TrackedEnemy("b", false, 2);
        set.add(a);
        set.add(b);
        // The duplicate add returns false, yet b then comes first, so it still counts as touching
        // a.
        assertFalse(set.add(a));
        assertSame(b, set.first());
        set.touch(b);
        assertSame(a, set.first());
    }

    @Test
    public void historiesGiveTheLatestEntryAtOrBeforeATime() {
        for (History history : new History[]{new ListHistory(), new TreeHistory()}) {
            Timed five = () -> 5L;
            Timed eight = () -> 8L;
            history.add(five);
            history.add(eight);
            // Asked for 7, both histories fall back to the entry at 5; before the first entry they
            // give null.
            assertSame(five, history.get(7L));
            assertSame(eight, history.get(8L));
            assertNull(history.get(4L));
        }
    }

    @Test
    public void bucketsGiveTheValuesOfTheNearestFactors() {
        Buckets buckets = new BucketArray(2);
        buckets.add(new double[]{0.0, 0.0}, "a");
        buckets.add(new double[]{5.0, 5.0}, "c");
        buckets.add(new double[]{1.0, 1.0}, "b");
        // b is 0.1 off on each factor, a 0.9 and c 4.1, so the two nearest come back nearest
        // first.
        assertEquals(Arrays.asList("b", "a"), buckets.nearest(new double[]{0.9, 0.9}, 2).values);
    }

    /**
     * A drop of 0.1 (as doubles give it) to 3 between two scans is a fire; a hit is matched to
     * the fire whose travel time fits the distance the bullet flew.
     */
    @Test
    public void trackerTakesBulletSizedEnergyDropsAsFiresAndMatchesHits() {
        BehaviorGroup events = new BehaviorGroup();
        List all = new ArrayList();
        // The factory puts the enemy into all, which the stubbed getAll returns, so the tracker
        // finds the shooter by the name x.
        TrackedEnemy shooter = (TrackedEnemy) new EnemyFactory(all).apply("x");
        // getTime answers 40, the tick of the last scan, from which the hit's travel time is
        // counted.
        Robot robot = (Robot) stub(Robot.class, "getEventSource", events, "getTime", 40L);
        Tracker tracker = new Tracker(robot, (EnemyCollection) stub(EnemyCollection.class, "getAll", all));
        List seen = new ArrayList();
        events.getComponents().add(new Listener() {
            @Override
            public void onFire(ScanEvent event) {
                seen.add(event);
            }

            @Override
            public void onBulletHit(BulletFiredEvent event) {
                seen.add(event);
            }
        });
        // Scans come 10 ticks apart, and each is compared with the history's latest scan at or
        // before the tick before it. The drops of 0.1 at 10 and 3.0 at 30 are fires; 3.5 and 0.05
        // fall outside 0.1..3.
        double[] energies = {100.0, 99.9, 96.4, 93.4, 93.35};
        for (int i = 0; i < energies.length; i++) {
            shooter.onScan(new ScanData(shooter, 10L * i, new Point(0.0, 0.0), 0.0, 0.0, energies[i]));
            tracker.onEnemyScanned(new EnemyScanned(shooter));
        }

        assertEquals(2, seen.size());
        assertEquals(0.1, ((ScanEvent) seen.get(0)).power, 1e-9);
        assertEquals(30L, ((ScanEvent) seen.get(1)).getTime());
        // Power 3 flies 11 a tick: 110 in the 10 ticks since the fire at 30.
        Bullet bullet = new Bullet(0.0, 0.0, 110.0, 3.0, "x", "me", false, 1);
        // The fire at 10 would have flown 11 × 30 = 330, missing 110 by 220, so the fire at 30,
        // with error 0, is taken.
        tracker.onHitByBullet(new HitByBulletEvent(0.0, bullet));
        BulletFiredEvent hit = (BulletFiredEvent) seen.get(2);
        assertSame(seen.get(1), hit.scan);
        assertSame(shooter, hit.shooter);
        // The matched shooter keeps the bullet.
        assertEquals(Arrays.asList(bullet), new ArrayList(shooter.bullets));
    }

    private static Object stub(Class type, Object... answers) {
        List pairs = Arrays.asList(answers);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            int at = pairs.indexOf(method.getName());
            return at < 0 ? null : pairs.get(at + 1);
        });
    }
}
