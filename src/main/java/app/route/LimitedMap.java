/*
 * Array-backed map from keys 0 to capacity - 1. get fills an empty slot from the factory once and
 * keeps it, and a key outside that range throws ArrayIndexOutOfBoundsException. values lists the
 * filled slots in key order, as a new list.
 */
package app.route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keys 0 to capacity - 1; a missing value is made by the factory on first get.
 */
final class LimitedMap implements TrackMap {

    private final Object[] slots;
    private final Factory factory;

    LimitedMap(int capacity, Factory factory) {
        this.slots = new Object[capacity];
        this.factory = factory;
    }

    @Override
    public final Object get(int key) {
        if (this.slots[key] == null) {
            this.slots[key] = this.factory.apply(key);
        }

        return this.slots[key];
    }

    @Override
    public final Collection values() {
        List values = new ArrayList();
        for (Object value : this.slots) {
            if (value != null) {
                values.add(value);
            }
        }

        return values;
    }
}
