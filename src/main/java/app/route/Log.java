/*
 * Holds one shared Logger, a Diagnostics instance, for static use.
 */
package app.route;

final class Log {

    static final Logger logger = new Diagnostics();

    private Log() {
    }
}
