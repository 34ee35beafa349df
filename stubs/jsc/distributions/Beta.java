/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.BetaDistribution;

/**
 * The beta distribution with shapes p and q on [0, 1].
 */
public class Beta extends RealDistributionAdapter {

    public Beta(double p, double q) {
        super(new BetaDistribution(null, p, q));
    }
}
