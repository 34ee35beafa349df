/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.RealDistribution;

/**
 * A distribution whose cdf is that of a commons-math3 distribution.
 */
abstract class RealDistributionAdapter implements Distribution {

    private final RealDistribution d;

    RealDistributionAdapter(RealDistribution d) {
        this.d = d;
    }

    @Override
    public double cdf(double x) {
        return d.cumulativeProbability(x);
    }
}
