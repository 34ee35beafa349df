/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

import org.apache.commons.math3.distribution.NormalDistribution;

/**
 * The normal distribution of the given mean and standard deviation.
 */
public class Normal extends RealDistributionAdapter {

    public Normal(double mean, double sd) {
        super(new NormalDistribution(null, mean, sd));
    }
}
