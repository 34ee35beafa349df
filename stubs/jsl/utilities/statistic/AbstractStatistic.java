// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.statistic;

import org.apache.commons.math3.distribution.TDistribution;

/**
 * Summary statistics of collected values. Undefined values (e.g. the average of no observation)
 * are NaN.
 */
public abstract class AbstractStatistic {

    private final String myName;
    protected double myCount;
    protected double myMin;
    protected double myMax;

    protected AbstractStatistic(String name) {
        myName = name;
        reset();
    }

    public String getName() {
        return myName;
    }

    public double getCount() {
        return myCount;
    }

    public double getMin() {
        return (myCount == 0) ? Double.NaN : myMin;
    }

    public double getMax() {
        return (myCount == 0) ? Double.NaN : myMax;
    }

    public abstract double getAverage();

    public abstract double getStandardDeviation();

    /**
     * The half width of the 95% confidence interval of the average, from the t distribution with
     * count - 1 degrees of freedom; NaN with fewer than 2 observations.
     */
    public double getHalfWidth() {
        if (myCount < 2) {
            return Double.NaN;
        }
        double t = new TDistribution(myCount - 1).inverseCumulativeProbability(0.975);
        return t * getStandardDeviation() / Math.sqrt(myCount);
    }

    /**
     * Forgets every collected value.
     */
    public void reset() {
        myCount = 0;
        myMin = Double.POSITIVE_INFINITY;
        myMax = Double.NEGATIVE_INFINITY;
    }

    protected void observe(double x) {
        myMin = Math.min(myMin, x);
        myMax = Math.max(myMax, x);
    }
}
