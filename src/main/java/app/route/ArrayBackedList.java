/*
 * Exposes the first count slots of an object array as a read-only List; the constructor keeps the
 * caller's array itself, so no copy is made. AbstractList supplies the remaining methods, and
 * because set and add are not overridden they throw. offset is only ever 0, so index i maps
 * straight to items[i].
 */
package app.route;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

final class ArrayBackedList extends AbstractList implements Serializable, RandomAccess {

    private final Object[] items;
    private final int offset;
    private final int count;

    ArrayBackedList(Object[] items, int count) {
        this.items = items;
        this.offset = 0;
        this.count = count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] toArray() {
        return Arrays.copyOfRange(this.items, this.offset, this.count);
    }

    @Override
    public final Object[] toArray(Object[] target) {
        // A target shorter than size gets a fresh array of the target's runtime type. Otherwise
        // the elements are copied in, and if room is left the slot after the last element is
        // nulled, so size 3 into a length-5 target sets target[3] to null.
        int size = this.size();
        if (target.length < size) {
            return Arrays.copyOfRange(this.items, this.offset, this.count, target.getClass());
        } else {
            System.arraycopy(this.items, this.offset, target, 0, size);
            if (target.length > size) {
                target[size] = null;
            }

            return target;
        }
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int indexOf(Object o) {
        // Only the first count slots are searched. A null argument is matched with ==, anything
        // else with o.equals(item), and -1 means not found, which contains relies on.
        Object[] items = this.items;
        if (o == null) {
            for (int i = 0; i < this.count; ++i) {
                if (items[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < this.count; ++i) {
                if (o.equals(items[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        return this.indexOf(o) != -1;
    }

    @Override
    public final Spliterator spliterator() {
        // The array form also reports SIZED and SUBSIZED.
        return Spliterators.spliterator(this.items, this.offset, this.count, Spliterator.ORDERED);
    }

    @Override
    public final void forEach(Consumer consumer) {
        for (int i = 0; i < this.count; ++i) {
            consumer.accept(this.items[i]);
        }

    }
}
