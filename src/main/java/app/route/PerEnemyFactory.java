/*
 * Builds the inner map for an enemy rank, a new LimitedMap(10) whose values come from
 * PerWaveFactory, whatever the key.
 */
package app.route;

final class PerEnemyFactory implements Factory {

    private Targeter targeter;

    PerEnemyFactory(Targeter targeter) {
        super();
        this.targeter = targeter;
    }

    @Override
    public final Object apply(int key) {
        return new LimitedMap(10, new PerWaveFactory(this));
    }
}
