/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.descriptive;

import org.apache.commons.math3.stat.StatUtils;

/**
 * The size, mean and sample variance (divisor n - 1) of a sample.
 */
public class MeanVar {

    private final int n;
    private final double mean;
    private final double variance;

    public MeanVar(double[] data) {
        n = data.length;
        mean = StatUtils.mean(data);
        variance = StatUtils.variance(data, mean);
    }

    public int getN() {
        return n;
    }

    public double getMean() {
        return mean;
    }

    public double getVariance() {
        return variance;
    }

    public double getSd() {
        return Math.sqrt(variance);
    }
}
