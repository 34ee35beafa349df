// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.statistic;

/**
 * Statistics of a value that persists over time: its average and deviation are weighted by the
 * time each value was held. The count is the number of values taken.
 */
public class TimeWeightedStatistic extends AbstractStatistic {

    private double myStart;
    private double myLastTime;
    private double myLastValue;
    private double myArea;
    private double mySquaresArea;

    public TimeWeightedStatistic(String name) {
        super(name);
    }

    /**
     * Starts afresh at the given time, holding the given value.
     */
    public void reset(double time, double value) {
        reset();
        myStart = time;
        myLastTime = time;
        myArea = 0.0;
        mySquaresArea = 0.0;
        collect(value, time);
    }

    /**
     * The value changes to x at the given time.
     */
    public void collect(double x, double time) {
        update(time);
        observe(x);
        myCount++;
        myLastValue = x;
    }

    /**
     * Accounts for the current value up to the given time.
     */
    public void update(double time) {
        myArea += myLastValue * (time - myLastTime);
        mySquaresArea += myLastValue * myLastValue * (time - myLastTime);
        myLastTime = time;
    }

    @Override
    public double getAverage() {
        double t = myLastTime - myStart;
        return (t <= 0) ? Double.NaN : myArea / t;
    }

    @Override
    public double getStandardDeviation() {
        double t = myLastTime - myStart;
        double avg = getAverage();
        return (t <= 0) ? Double.NaN : Math.sqrt(Math.max(0.0, mySquaresArea / t - avg * avg));
    }

    /**
     * Undefined for a time-weighted value: NaN.
     */
    @Override
    public double getHalfWidth() {
        return Double.NaN;
    }
}
