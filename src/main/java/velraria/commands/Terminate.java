/*
 * Ends the current entity's process. When built with the collect flag, it first records the
 * entity's flow time, the current time minus its creation time, in a response variable named after
 * this command.
 */
package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.resource.Entity;
import jsl.modeling.elements.variable.ResponseVariable;

public class Terminate extends ProcessCommand {

    protected ResponseVariable myProcessTime;

    public Terminate(ModelElement parent) {
        this(parent, false, null);
    }

    public Terminate(ModelElement parent, String name) {
        this(parent, false, name);
    }

    public Terminate(ModelElement parent, boolean collectEntityTimeFlag, String name) {
        super(parent, name);

        // The response variable exists only when the flag is set; execute treats null as "don't
        // collect".
        if (collectEntityTimeFlag) {
            myProcessTime = new ResponseVariable(this, getName() + " Entity Flow Time");
        }
    }

    @Override
    public final void execute() {
        if (myProcessTime != null) {
            Entity entity = getProcessExecutor().getCurrentEntity();
            // Only entities that Batch reports as both visible and permanent are recorded.
            if (Batch.isVisible(entity) && Batch.isPermanent(entity)) {
                // For example, created at 10 and ending at 25 records 15; a negative difference is
                // recorded as 0.
                if (getTime() - entity.getCreateTime() >= 0) {
                    myProcessTime.setValue(getTime() - entity.getCreateTime());
                } else {
                    myProcessTime.setValue(0);
                }
            }
        }

        // Termination happens whether or not a time was recorded.
        getProcessExecutor().terminate();
    }

}
