/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.LogNormalDistribution;

/**
 * The lognormal distribution whose logarithm has mean logmean and standard deviation logsd.
 */
public class Lognormal extends RealDistributionAdapter {

    public Lognormal(double logmean, double logsd) {
        super(new LogNormalDistribution(null, logmean, logsd));
    }
}
