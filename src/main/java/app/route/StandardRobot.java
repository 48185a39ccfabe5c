/*
 * Implements Robot by reading the bundled AdvancedRobot on each call, with the separate clock
 * robot used only for time. Components publish through the bundle's event source.
 */
package app.route;

import robocode.AdvancedRobot;

/**
 * Reads the robot through the bundle's core and publishes to its event source. The settings are
 * taken as the start passes them; none of them changes what is read.
 */
public final class StandardRobot implements Robot {

    private final RobotBundle bundle;
    private final AdvancedRobot clock;

    public StandardRobot(RobotBundle bundle, Settings options, Settings mode, AdvancedRobot clock, Settings settings) {
        this.bundle = bundle;
        this.clock = clock;
    }

    @Override
    public final String getName() {
        return this.bundle.core.getName();
    }

    @Override
    public final Sample getSample() {
        // Two separate live reads, bundled into a new Sample that later ticks don't change.
        return new Sample(this.getRadarHeading(), this.getPosition());
    }

    @Override
    public final long getTime() {
        return this.clock.getTime();
    }

    @Override
    public final double getGunHeat() {
        return this.bundle.core.getGunHeat();
    }

    @Override
    public final double getRadarHeading() {
        return this.bundle.core.getRadarHeadingRadians();
    }

    @Override
    public final Point getPosition() {
        // A new Point on every call, so a caller can keep it as this tick's position.
        return new Point(this.bundle.core.getX(), this.bundle.core.getY());
    }

    @Override
    public final Point getCenter() {
        // Half the battlefield width and height; an 800 by 600 field gives (400, 300).
        return new Point(this.bundle.core.getBattleFieldWidth() / 2.0D, this.bundle.core.getBattleFieldHeight() / 2.0D);
    }

    @Override
    public final int getEnemyCount() {
        // getOthers counts the robots still alive other than this one.
        return this.bundle.core.getOthers();
    }

    @Override
    public final double getVelocity() {
        return this.bundle.core.getVelocity();
    }

    @Override
    public final Behavior getEventSource() {
        // The event source fixed when the bundle was made; components publish events such as
        // EnemyScanned to it.
        return this.bundle.eventSource;
    }
}
