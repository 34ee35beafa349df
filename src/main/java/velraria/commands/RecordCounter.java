package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.variable.Counter;

import velraria.javacc.Expression;

/**
 * Adds the value of an expression, evaluated for the current entity, to a counter named
 * "name_RecordCounterVar" (ReportGenerator lists it under the counters as "name").
 */
public class RecordCounter extends ProcessCommand {

    protected String myValue;
    protected Counter myCounter;

    public RecordCounter(ModelElement parent, String value, String name) {
        super(parent, name);
        myValue = value;
        myCounter = new Counter(this, getName() + "_RecordCounterVar");
    }

    @Override
    public void execute() {
        myCounter.increment(Expression.evaluate(myValue, this, getProcessExecutor().getCurrentEntity()));
    }
}
