/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.NormalDistribution;

/**
 * The normal distribution of the given mean and standard deviation.
 */
public class Normal implements Distribution {

    private final NormalDistribution d;

    public Normal(double mean, double sd) {
        d = new NormalDistribution(null, mean, sd);
    }

    @Override
    public double cdf(double x) {
        return d.cumulativeProbability(x);
    }
}
