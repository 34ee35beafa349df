/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.descriptive;

import org.apache.commons.math3.stat.StatUtils;

/**
 * The smallest and largest values of a sample.
 */
public class DoubleTally {

    private final double min;
    private final double max;

    public DoubleTally(double[] data) {
        min = StatUtils.min(data);
        max = StatUtils.max(data);
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
