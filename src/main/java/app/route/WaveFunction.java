/*
 * Builds a wave from a scan event, returned as a plain Object.
 */
package app.route;

interface WaveFunction {

    Object computeWave(ScanEvent scan);
}
