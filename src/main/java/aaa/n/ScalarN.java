/*
 * Assembles the robot's behavior: a context is bound to a new behavior group's components, then
 * setup, a primary-mode robot, a secondary-mode handler for that robot, a wall-hit logger and
 * diagnostics are wired through it, and the group is returned.
 */
package aaa.n;

import app.route.Behavior;
import app.route.BehaviorGroup;
import app.route.DefaultRobotContext;
import app.route.Diagnostics;
import app.route.Mode;
import app.route.Robot;
import app.route.RobotBase;
import app.route.RobotBundle;
import app.route.RobotContext;
import app.route.RobotHandler;
import app.route.SetupComponent;
import app.route.StandardRobot;
import app.route.WallHitLogger;

public final class ScalarN extends RobotBase {
  @Override
  public final Behavior createBehavior() {
    RobotBundle bundle = new RobotBundle(getCore(), getEventSource());
    BehaviorGroup result = new BehaviorGroup();
    RobotContext context = new DefaultRobotContext();
    // Bound before any register call, so every component below goes through a context already tied
    // to the returned group.
    context.attach(result.getComponents());
    context.register(new SetupComponent());
    Robot robot = (Robot) context.register(new StandardRobot(bundle, getOptions(), Mode.PRIMARY, getClock(), settings));
    RobotHandler handler = (RobotHandler) context.register(new RobotHandler(robot, Mode.SECONDARY));
    context.register(new WallHitLogger(robot));
    new Diagnostics(context, robot, Mode.SECONDARY, handler);
    return result;
  }
}
