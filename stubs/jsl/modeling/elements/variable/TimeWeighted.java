// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.variable;

import jsl.modeling.ModelElement;
import jsl.utilities.statistic.AbstractStatistic;
import jsl.utilities.statistic.TimeWeightedStatistic;

/**
 * A response whose within-replication statistic weights each value by the time it was held.
 */
public class TimeWeighted extends ResponseVariable {

    private final TimeWeightedStatistic myWithin;

    public TimeWeighted(ModelElement parent, double initialValue, String name) {
        super(parent, initialValue, name);
        myWithin = new TimeWeightedStatistic(getName());
    }

    @Override
    protected void collect(double value) {
        myWithin.collect(value, getTime());
    }

    @Override
    public AbstractStatistic getWithinReplicationStatistic() {
        myWithin.update(getTime());
        return myWithin;
    }

    @Override
    public String getResponseType() {
        return "TIME_WEIGHTED";
    }

    @Override
    protected void beforeReplication() {
        super.beforeReplication();
        myWithin.reset(getTime(), getValue());
    }

    @Override
    protected void warmUp() {
        super.warmUp();
        myWithin.reset(getTime(), getValue());
    }
}
