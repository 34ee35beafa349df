// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.variable;

import jsl.modeling.ModelElement;

/**
 * A value of the model, set back to its initial value at the start of each replication.
 */
public class Variable extends ModelElement {

    private final double myInitialValue;
    private double myValue;

    public Variable(ModelElement parent, double initialValue, String name) {
        super(parent, name);
        myInitialValue = initialValue;
        myValue = initialValue;
    }

    public double getValue() {
        return myValue;
    }

    public void setValue(double value) {
        myValue = value;
    }

    @Override
    protected void beforeReplication() {
        myValue = myInitialValue;
    }
}
