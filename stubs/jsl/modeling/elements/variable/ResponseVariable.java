// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.variable;

import jsl.modeling.ModelElement;
import jsl.utilities.statistic.AbstractStatistic;
import jsl.utilities.statistic.Statistic;

/**
 * A variable whose every value set is an observation of its within-replication statistic. At
 * the end of each replication the within-replication average, when there is one, becomes an
 * observation of the across-replication statistic.
 */
public class ResponseVariable extends Variable {

    private final Statistic myWithin;
    private final Statistic myAcross;

    public ResponseVariable(ModelElement parent, String name) {
        this(parent, 0.0, name);
    }

    protected ResponseVariable(ModelElement parent, double initialValue, String name) {
        super(parent, initialValue, name);
        myWithin = new Statistic(getName());
        myAcross = new Statistic("Across Rep Stat " + getName());
    }

    @Override
    public void setValue(double value) {
        super.setValue(value);
        collect(value);
    }

    /**
     * Records the value just set in the within-replication statistic.
     */
    protected void collect(double value) {
        myWithin.collect(value);
    }

    public AbstractStatistic getWithinReplicationStatistic() {
        return myWithin;
    }

    public AbstractStatistic getAcrossReplicationStatistic() {
        return myAcross;
    }

    /**
     * The kind of response, as the CSV of SimulationReporter writes it.
     */
    public String getResponseType() {
        return "TALLY";
    }

    @Override
    protected void beforeExperiment() {
        myAcross.reset();
    }

    @Override
    protected void beforeReplication() {
        super.beforeReplication();
        myWithin.reset();
    }

    @Override
    protected void warmUp() {
        myWithin.reset();
    }

    @Override
    protected void afterReplication() {
        double avg = getWithinReplicationStatistic().getAverage();
        if (!Double.isNaN(avg)) {
            myAcross.collect(avg);
        }
    }
}
