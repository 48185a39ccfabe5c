/*
 * Supplies a fresh TrackEntry for every key requested from the inner map, ignoring the key.
 */
package app.route;

final class PerWaveFactory implements Factory {

    private PerEnemyFactory parent;

    PerWaveFactory(PerEnemyFactory parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final Object apply(int key) {
        return new TrackEntry();
    }
}
