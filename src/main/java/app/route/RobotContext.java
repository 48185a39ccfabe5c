package app.route;

import java.util.List;

public interface RobotContext {

    void attach(List components);

    /**
     * Appends the component to the attached list and returns it.
     */
    Object register(Object component);
}
