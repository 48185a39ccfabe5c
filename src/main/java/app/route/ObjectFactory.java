/*
 * Makes a value for any object key.
 */
package app.route;

interface ObjectFactory {

    Object apply(Object key);
}
