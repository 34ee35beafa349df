// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.variable;

import jsl.modeling.ModelElement;
import jsl.utilities.random.RandomIfc;

/**
 * A model element that draws a new value from its source at every getValue().
 */
public class RandomVariable extends ModelElement {

    private final RandomIfc mySource;

    public RandomVariable(ModelElement parent, RandomIfc source, String name) {
        super(parent, name);
        mySource = source;
    }

    public double getValue() {
        return mySource.getValue();
    }
}
