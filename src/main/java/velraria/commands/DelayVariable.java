package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.variable.RandomVariable;

/**
 * Delays the current entity by a new draw of the random variable at each execution.
 */
public class DelayVariable extends Delay {

    protected RandomVariable myDelay;

    public DelayVariable(ModelElement parent, RandomVariable rv) {
        super(parent, null);
        myDelay = rv;
    }

    @Override
    public void execute() {
        executeCommon(myDelay.getValue());
    }
}
