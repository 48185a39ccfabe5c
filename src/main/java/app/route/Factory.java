/*
 * Makes the value for an int key, as LimitedMap does for empty slots.
 */
package app.route;

interface Factory {

    Object apply(int key);
}
