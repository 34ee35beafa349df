// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.resource;

import java.util.HashMap;
import java.util.Map;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.variable.TimeWeighted;

/**
 * Units that processes seize and release; it keeps how many units each holder (e.g. an entity)
 * has. Its busy units are the time-weighted response "name:Number Busy Units". All units are free
 * at the start of each replication.
 */
public class Resource extends ModelElement {

    private final int myCapacity;
    private final TimeWeighted myNumBusy;
    private final Map<Object, Integer> myHolders = new HashMap<>();

    public Resource(ModelElement parent, int capacity, String name) {
        super(parent, name);
        myCapacity = capacity;
        myNumBusy = new TimeWeighted(this, 0.0, getName() + ":Number Busy Units");
    }

    public int getNumberAvailable() {
        return myCapacity - (int) myNumBusy.getValue();
    }

    /**
     * The holder takes the amount of units, which must be free.
     */
    public void seize(Object holder, int amount) {
        myHolders.merge(holder, amount, Integer::sum);
        myNumBusy.setValue(myNumBusy.getValue() + amount);
    }

    /**
     * Frees every unit the holder has; returns how many.
     */
    public int release(Object holder) {
        Integer amount = myHolders.remove(holder);
        int n = (amount == null) ? 0 : amount;
        myNumBusy.setValue(myNumBusy.getValue() - n);
        return n;
    }

    @Override
    protected void beforeReplication() {
        myHolders.clear();
    }
}
