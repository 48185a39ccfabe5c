package app.route;

/**
 * Entries by tick. get gives the latest entry at or before the time, or null when there is none.
 */
interface History {

    void add(Timed entry);

    Timed get(long time);

    void clear();
}
