/*
 * Mutable pair of a number and an enemy, with package access.
 */
package app.route;

final class Snapshot {

    double value;
    Enemy enemy;
}
