/*
 * Builds one macro command of three steps: seize resource r through queue q, hold for a time taken
 * from a random variable or an expression string, then release r back to q.
 */
package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.queue.Queue;
import jsl.modeling.elements.resource.Resource;
import jsl.modeling.elements.variable.RandomVariable;
import jsl.modeling.elements.variable.Variable;

import velraria.description.MacroCommand;

public class Process extends MacroCommand {

    /**
     * With no name, concatenation names the macro "null.process".
     */
    public Process(ModelElement parent, Variable v, Resource r, Queue q, RandomVariable rv) {
        this(parent, v, r, q, rv, null);
    }

    public Process(ModelElement parent, Variable v, Resource r, Queue q, String exp) {
        this(parent, v, r, q, exp, null);
    }

    public Process(ModelElement parent, Variable v, Resource r, Queue q, RandomVariable rv, String name) {
        super(parent, name + ".process");
        // Sub-commands run in the order added, so the delay always falls between seize and
        // release; each gets parent, not this macro, as its parent.
        addSubCommand(new Seize(parent, v, r, q));
        addSubCommand(new DelayVariable(parent, rv));
        addSubCommand(new Release(parent, r, q));
    }

    public Process(ModelElement parent, Variable v, Resource r, Queue q, String exp, String name) {
        super(parent, name + ".process");
        addSubCommand(new Seize(parent, v, r, q));
        addSubCommand(new DelayExpression(parent, exp));
        addSubCommand(new Release(parent, r, q));
    }

}
