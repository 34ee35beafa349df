/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.goodnessfit;

import jsc.descriptive.DoubleFrequencyTable;
import jsc.distributions.Distribution;
import org.apache.commons.math3.distribution.ChiSquaredDistribution;

/**
 * Chi-squared test of the fit of a distribution to the counts of a frequency table.
 */
public class ChiSquaredFitTest {

    private final int[] observed;
    private final double[] expected;
    private final double sp;

    /**
     * Compares the table's counts with the counts the distribution's cdf gives over the same bins.
     * The p-value has bins - 1 - fittedParameters degrees of freedom; with none left there is no
     * p-value (NaN).
     */
    public ChiSquaredFitTest(DoubleFrequencyTable table, Distribution distribution, int fittedParameters) {
        observed = table.getFrequencies();
        int n = 0;
        for (int o : observed) {
            n += o;
        }
        expected = new double[observed.length];
        double chi2 = 0;
        for (int i = 0; i < observed.length; i++) {
            expected[i] = n * (distribution.cdf(table.getBoundary(i + 1)) - distribution.cdf(table.getBoundary(i)));
            chi2 += (observed[i] - expected[i]) * (observed[i] - expected[i]) / expected[i];
        }
        int degreesOfFreedom = observed.length - 1 - fittedParameters;
        sp = degreesOfFreedom > 0 ? 1 - new ChiSquaredDistribution(null, degreesOfFreedom).cumulativeProbability(chi2) : Double.NaN;
    }

    public int[] getObservedFrequencies() {
        return observed;
    }

    public double[] getExpectedFrequencies() {
        return expected;
    }

    /**
     * Returns the p-value of the test, NaN when the test has no degree of freedom.
     */
    public double getSP() {
        return sp;
    }

    public int getNumberOfBins() {
        return observed.length;
    }

    public int getObservedFrequency(int i) {
        return observed[i];
    }

    public double getExpectedFrequency(int i) {
        return expected[i];
    }
}
