/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.WeibullDistribution;

/**
 * The Weibull distribution of scale a and shape b: F(x) = 1 - exp(-(x/a)^b).
 */
public class Weibull extends RealDistributionAdapter {

    public Weibull(double a, double b) {
        super(new WeibullDistribution(null, b, a));
    }
}
