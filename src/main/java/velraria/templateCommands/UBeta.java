/*
 * Stretches a standard beta distribution on [0,1] onto [min, max] through x = min + range·y, and
 * every method converts through this map. For example, alpha = beta = 2 on [10, 30] has mean 10 +
 * 20·0.5 = 20.
 */
package velraria.templateCommands;

import jsc.distributions.AbstractDistribution;
import org.apache.commons.math3.distribution.BetaDistribution;

/**
 * A beta(alpha, beta) distribution stretched over [min, max].
 */
public class UBeta extends AbstractDistribution {

    private final BetaDistribution beta;
    private final double min;
    private final double range;

    public UBeta(double alpha, double beta, double min, double max) {
        this.beta = new BetaDistribution(null, alpha, beta);
        this.min = min;
        this.range = max - min;
    }

    @Override
    public double cdf(double d) {
        // The argument is mapped back to [0,1] before the beta CDF is applied.
        return beta.cumulativeProbability((d - min) / range);
    }

    @Override
    public double inverseCdf(double d) {
        return min + range * beta.inverseCumulativeProbability(d);
    }

    @Override
    public double mean() {
        return min + range * beta.getNumericalMean();
    }

    @Override
    public double pdf(double d) {
        // Dividing by range keeps the density integrating to 1 over [min, max].
        return beta.density((d - min) / range) / range;
    }

    @Override
    public double variance() {
        // Variance grows with the square of range; min does not affect it.
        return range * range * beta.getNumericalVariance();
    }
}
