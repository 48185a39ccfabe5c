/*
 * Pairs the live Robocode robot with the behaviour that components publish events to.
 */
package app.route;

import robocode.AdvancedRobot;

public final class RobotBundle {

    final AdvancedRobot core;
    final Behavior eventSource;

    public RobotBundle(AdvancedRobot core, Behavior eventSource) {
        this.core = core;
        this.eventSource = eventSource;
    }
}
