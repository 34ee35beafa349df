/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.descriptive;

import org.apache.commons.math3.stat.StatUtils;

/**
 * The extremes of a sample.
 */
public class OrderStatistics {

    private final double minimum;
    private final double maximum;

    public OrderStatistics(double[] data) {
        minimum = StatUtils.min(data);
        maximum = StatUtils.max(data);
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }
}
