/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.LogNormalDistribution;

/**
 * The lognormal distribution whose logarithm has mean logmean and standard deviation logsd.
 */
public class Lognormal implements Distribution {

    private final LogNormalDistribution d;

    public Lognormal(double logmean, double logsd) {
        d = new LogNormalDistribution(null, logmean, logsd);
    }

    @Override
    public double cdf(double x) {
        return d.cumulativeProbability(x);
    }
}
