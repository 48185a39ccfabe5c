/*
 * Factory methods that wrap arrays as lists without copying; loading the class first builds a
 * Warmup from an empty double array.
 */
package app.route;

import java.util.List;

public final class Lists {

    static {
        new Warmup(new double[0]);
    }

    public static List viewOf(Object[] items, int count) {
        return new ArrayBackedList(items, count);
    }

    public static List listOf(Object... items) {
        return new ArrayBackedList(items, items.length);
    }

    public static IntList intView(int[] values, int count) {
        return new IntArrayList(values, count);
    }
}
