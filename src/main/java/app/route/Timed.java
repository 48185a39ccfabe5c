/*
 * Something stamped with a tick, by which a history files and finds entries.
 */
package app.route;

public interface Timed {

    long getTime();
}
