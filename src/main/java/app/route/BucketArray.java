/*
 * Keeps factor vectors and their values in parallel lists and answers nearest with a full scan. It
 * sorts every stored index by distance to the query and returns the values of the first count.
 * List.sort is stable, so ties keep insertion order.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;

/**
 * (factors, value) pairs in the order added; nearness is Euclidean over the dimension.
 */
final class BucketArray implements Buckets {

    private final int dimension;
    private final List factors = new ArrayList();
    private final List values = new ArrayList();

    BucketArray(int dimension) {
        this.dimension = dimension;
    }

    @Override
    public final void add(double[] factors, Object value) {
        this.factors.add(factors);
        this.values.add(value);
    }

    @Override
    public final HitPrediction nearest(double[] factors, int count) {
        List order = new ArrayList();
        for (int i = 0; i < this.values.size(); ++i) {
            order.add(Integer.valueOf(i));
        }

        order.sort((a, b) -> Double.compare(this.distance((Integer) a, factors), this.distance((Integer) b, factors)));
        List nearest = new ArrayList();
        for (int i = 0; i < Math.min(count, order.size()); ++i) {
            nearest.add(this.values.get((Integer) order.get(i)));
        }

        return new HitPrediction(nearest);
    }

    /**
     * Squared distance over the first dimension coordinates; leaving out the root keeps the order.
     * For example, (1, 2) against (4, 6) gives 9 + 16 = 25.
     */
    private double distance(int index, double[] factors) {
        double[] stored = (double[]) this.factors.get(index);
        double sum = 0.0D;
        for (int i = 0; i < this.dimension; ++i) {
            sum += (stored[i] - factors[i]) * (stored[i] - factors[i]);
        }

        return sum;
    }
}
