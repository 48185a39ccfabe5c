package app.route;

import java.util.List;

/**
 * The values stored under the factors nearest to a wave's, nearest first.
 */
public final class HitPrediction {

    public final List values;

    HitPrediction(List values) {
        this.values = values;
    }
}
