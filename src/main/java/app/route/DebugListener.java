/*
 * Components that draw debug shapes; BehaviorGroup passes paint calls to them.
 */
package app.route;

public interface DebugListener {

    void paint(Canvas canvas);
}
