/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.ExponentialDistribution;

/**
 * The exponential distribution of the given mean.
 */
public class Exponential extends RealDistributionAdapter {

    public Exponential(double mean) {
        super(new ExponentialDistribution(null, mean));
    }
}
