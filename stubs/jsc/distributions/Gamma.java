/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.GammaDistribution;

/**
 * The gamma distribution of scale a and shape b (mean a*b).
 */
public class Gamma extends RealDistributionAdapter {

    public Gamma(double a, double b) {
        super(new GammaDistribution(null, b, a));
    }
}
