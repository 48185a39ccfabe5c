/*
 * Logging with a plain line or a pattern plus one to three values. One-value and two-value calls
 * also have a debug variant.
 */
package app.route;

interface Logger {

    void logLine(String message);

    void logValue(String pattern, Object value);

    void logDebug(String pattern, Object value);

    void logPair(String pattern, Object first, Object second);

    void logDebugPair(String pattern, Object first, Object second);

    void logTriple(String pattern, Object first, Object second, Object third);
}
