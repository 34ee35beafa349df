/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.ExponentialDistribution;

/**
 * The exponential distribution of the given mean.
 */
public class Exponential implements Distribution {

    private final ExponentialDistribution d;

    public Exponential(double mean) {
        d = new ExponentialDistribution(null, mean);
    }

    @Override
    public double cdf(double x) {
        return d.cumulativeProbability(x);
    }
}
