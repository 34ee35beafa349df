// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.resource;

/**
 * A named value an entity carries.
 */
public class Attribute {

    private double myValue;

    public Attribute(double value, String name) {
        myValue = value;
    }

    public double getValue() {
        return myValue;
    }

    public void setValue(double value) {
        myValue = value;
    }
}
