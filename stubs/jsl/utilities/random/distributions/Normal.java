// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.random.distributions;

import jsl.utilities.random.rng.RNStreamFactory;

/**
 * The normal distribution, given by its mean and its variance.
 */
public class Normal implements DistributionIfc {

    private final double myMean;
    private final double myStdDev;

    public Normal(double mean, double variance) {
        myMean = mean;
        myStdDev = Math.sqrt(variance);
    }

    @Override
    public double getValue() {
        return myMean + myStdDev * RNStreamFactory.getDefaultStream().nextGaussian();
    }
}
