package app.route;

import java.util.Collection;

/**
 * Values keyed by rank.
 */
interface TrackMap {

    Object get(int key);

    Collection values();
}
