// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.variable;

import jsl.modeling.ModelElement;
import jsl.utilities.statistic.AbstractStatistic;
import jsl.utilities.statistic.Statistic;

/**
 * A count within a replication, from 0 at its start (and at the warm-up). Its final value of
 * each replication is an observation of its across-replication statistic.
 */
public class Counter extends ModelElement {

    private final Statistic myAcross;
    private double myValue;

    public Counter(ModelElement parent, String name) {
        super(parent, name);
        myAcross = new Statistic("Across Rep Stat " + getName());
    }

    public void increment(double amount) {
        myValue += amount;
    }

    public AbstractStatistic getAcrossReplicationStatistic() {
        return myAcross;
    }

    @Override
    protected void beforeExperiment() {
        myAcross.reset();
    }

    @Override
    protected void beforeReplication() {
        myValue = 0.0;
    }

    @Override
    protected void warmUp() {
        myValue = 0.0;
    }

    @Override
    protected void afterReplication() {
        myAcross.collect(myValue);
    }
}
