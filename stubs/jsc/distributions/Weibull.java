/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.WeibullDistribution;

/**
 * The Weibull distribution of scale a and shape b: F(x) = 1 - exp(-(x/a)^b).
 */
public class Weibull implements Distribution {

    private final WeibullDistribution d;

    public Weibull(double a, double b) {
        d = new WeibullDistribution(null, b, a);
    }

    @Override
    public double cdf(double x) {
        return d.cumulativeProbability(x);
    }
}
