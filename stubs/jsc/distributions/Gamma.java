/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.GammaDistribution;

/**
 * The gamma distribution of scale a and shape b (mean a*b).
 */
public class Gamma implements Distribution {

    private final GammaDistribution d;

    public Gamma(double a, double b) {
        d = new GammaDistribution(null, b, a);
    }

    @Override
    public double cdf(double x) {
        return d.cumulativeProbability(x);
    }
}
