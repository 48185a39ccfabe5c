package app.route;

interface Buckets {

    void add(double[] factors, Object value);

    /**
     * The values of the count stored factors nearest to the given ones.
     */
    HitPrediction nearest(double[] factors, int count);
}
