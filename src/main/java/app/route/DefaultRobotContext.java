/*
 * Adds components to the list that attach last handed it. attach must come before register, since
 * the list is null until then.
 */
package app.route;

import java.util.List;

public final class DefaultRobotContext implements RobotContext {

    private List components;

    @Override
    public final void attach(List components) {
        this.components = components;
    }

    @Override
    public final Object register(Object component) {
        this.components.add(component);
        return component;
    }
}
