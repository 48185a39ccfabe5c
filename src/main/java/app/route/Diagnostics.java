/*
 * Writes log lines to standard output, formatting patterns with Format.format. The four-argument
 * constructor also registers a Targeter, a Tracker and an EnemyTracker with the given context,
 * while the no-argument form only logs. The debug variants print exactly like their plain
 * counterparts, so no level filtering happens here.
 */
package app.route;

public final class Diagnostics implements Logger {

    public Diagnostics(RobotContext context, Robot robot, Settings settings, EnemyCollection enemies) {
        super();
        // The Targeter registers its own BulletTracker while it is being constructed, so that
        // tracker is registered ahead of the Targeter itself.
        context.register(new Targeter(context, robot, enemies));
        context.register(new Tracker(robot, enemies));
        context.register(new EnemyTracker(robot, settings));
    }

    public Diagnostics() {
        super();
    }

    @Override
    public final void logLine(String message) {
        System.out.println(message);
    }

    @Override
    public final void logValue(String pattern, Object value) {
        printValue(pattern, value);
    }

    @Override
    public final void logDebug(String pattern, Object value) {
        printValue(pattern, value);
    }

    @Override
    public final void logPair(String pattern, Object first, Object second) {
        printPair(pattern, first, second);
    }

    @Override
    public final void logDebugPair(String pattern, Object first, Object second) {
        printPair(pattern, first, second);
    }

    @Override
    public final void logTriple(String pattern, Object first, Object second, Object third) {
        System.out.println(Format.format(pattern, first, second, third));
    }

    private static void printValue(String pattern, Object value) {
        System.out.println(Format.format(pattern, value));
    }

    private static void printPair(String pattern, Object first, Object second) {
        System.out.println(Format.format(pattern, first, second));
    }
}
