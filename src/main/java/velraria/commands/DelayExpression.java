package velraria.commands;

import jsl.modeling.ModelElement;

import velraria.javacc.Expression;

/**
 * Delays the current entity by the value of an expression, evaluated anew at each execution.
 */
public class DelayExpression extends Delay {

    protected String myExpression;

    public DelayExpression(ModelElement parent, String expression) {
        super(parent, null);
        myExpression = expression;
    }

    @Override
    public void execute() {
        executeCommon(Expression.evaluate(myExpression, this, getProcessExecutor().getCurrentEntity()));
    }
}
