// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.statistic;

/**
 * Statistics of a sequence of observations (a tally).
 */
public class Statistic extends AbstractStatistic {

    private double myMean;
    private double mySumSquares;

    public Statistic(String name) {
        super(name);
    }

    public void collect(double x) {
        observe(x);
        myCount++;
        double d = x - myMean;
        myMean += d / myCount;
        mySumSquares += d * (x - myMean);
    }

    @Override
    public double getAverage() {
        return (myCount == 0) ? Double.NaN : myMean;
    }

    /**
     * The sample standard deviation; NaN with fewer than 2 observations.
     */
    @Override
    public double getStandardDeviation() {
        return (myCount < 2) ? Double.NaN : Math.sqrt(mySumSquares / (myCount - 1));
    }

    @Override
    public void reset() {
        super.reset();
        myMean = 0.0;
        mySumSquares = 0.0;
    }
}
