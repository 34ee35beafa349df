// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.processview.description;

import java.util.ArrayList;
import java.util.List;

import jsl.modeling.ModelElement;

/**
 * An ordered list of commands that executors run.
 */
public class ProcessDescription extends ModelElement {

    private final List<ProcessCommand> myCommands = new ArrayList<>();
    private boolean myAutoStart;

    public ProcessDescription(ModelElement parent, String name) {
        super(parent, name);
    }

    public void addProcessCommand(ProcessCommand command) {
        myCommands.add(command);
    }

    /**
     * Makes the process start by itself for each entity that an entity generator of this
     * description creates (without it, the generator only creates the entities).
     */
    public void turnOnAutoStart() {
        myAutoStart = true;
    }

    public boolean getAutoStartFlag() {
        return myAutoStart;
    }

    /**
     * A new executor, ready to start at the first command.
     */
    public ProcessExecutor createProcessExecutor() {
        ProcessExecutor executor = new ProcessExecutor(this, null);
        executor.initialize();
        return executor;
    }

    List<ProcessCommand> getCommands() {
        return myCommands;
    }
}
