package app.route;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Fixed-size list view over the first count ints of the given array. The array is kept, not
 * copied, so later writes to it show through.
 */
final class IntArrayList extends AbstractList implements IntList, RandomAccess {

    private final int[] values;
    private final int count;

    IntArrayList(int[] values, int count) {
        this.values = values;
        this.count = count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        return Integer.valueOf(this.values[index]);
    }
}
