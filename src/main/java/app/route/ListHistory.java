package app.route;

import java.util.ArrayList;
import java.util.List;

/**
 * For entries added in time order; the search starts at the newest, where most lookups end.
 */
final class ListHistory implements History {

    private final List entries = new ArrayList();

    @Override
    public final void add(Timed entry) {
        this.entries.add(entry);
    }

    @Override
    public final Timed get(long time) {
        for (int i = this.entries.size() - 1; i >= 0; --i) {
            Timed entry = (Timed) this.entries.get(i);
            if (entry.getTime() <= time) {
                return entry;
            }
        }

        return null;
    }

    @Override
    public final void clear() {
        this.entries.clear();
    }
}
