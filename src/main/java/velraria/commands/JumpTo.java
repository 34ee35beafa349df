package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;

/**
 * Makes the executor continue at the command of the given index of its description.
 */
public class JumpTo extends ProcessCommand {

    protected int myIndex;

    public JumpTo(ModelElement parent, int index, String name) {
        super(parent, name);
        myIndex = index;
    }

    @Override
    public void execute() {
        getProcessExecutor().setNextCommandIndex(myIndex);
    }
}
