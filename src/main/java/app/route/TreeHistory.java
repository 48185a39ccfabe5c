package app.route;

import java.util.Map;
import java.util.TreeMap;

/**
 * Entries keyed by time; a later entry for the same tick replaces the earlier one.
 */
final class TreeHistory implements History {

    private final TreeMap entries = new TreeMap();

    @Override
    public final void add(Timed entry) {
        this.entries.put(Long.valueOf(entry.getTime()), entry);
    }

    @Override
    public final Timed get(long time) {
        Map.Entry entry = this.entries.floorEntry(Long.valueOf(time));
        return entry == null ? null : (Timed) entry.getValue();
    }

    @Override
    public final void clear() {
        this.entries.clear();
    }
}
