package velraria.templateCommands;

import jsc.distributions.AbstractDistribution;

/**
 * Every overridden method throws UnsupportedOperationException, so any cdf, pdf, inverseCdf, mean
 * or variance call on an instance fails.
 */
public class UBeta extends AbstractDistribution {

    /*
     * Parameters are currently ignored; every distribution method is unsupported.
     */
    public UBeta(double alpha, double beta, double min, double max) {
    }

    @Override
    public double cdf(double d) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public double inverseCdf(double d) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public double mean() {
        throw new UnsupportedOperationException("Not supported yet."); 
                    }

    @Override
    public double pdf(double d) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public double variance() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }
}
