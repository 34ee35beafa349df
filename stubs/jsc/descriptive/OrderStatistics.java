/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.descriptive;

/**
 * The extremes of a sample.
 */
public class OrderStatistics extends DoubleTally {

    public OrderStatistics(double[] data) {
        super(data);
    }

    public double getMinimum() {
        return getMin();
    }

    public double getMaximum() {
        return getMax();
    }
}
