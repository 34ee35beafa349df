// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.processview.description;

import jsl.modeling.ModelElement;

/**
 * One step of a process description. A command object may be shared by many executors: the
 * executor running it sets itself as the command's current executor just before execute().
 */
public abstract class ProcessCommand extends ModelElement {

    private ProcessExecutor myProcessExecutor;

    public ProcessCommand(ModelElement parent, String name) {
        super(parent, name);
    }

    /**
     * Does the step. To wait, it schedules a resume of its executor and suspends it.
     */
    public abstract void execute();

    /**
     * The executor now running this command.
     */
    public ProcessExecutor getProcessExecutor() {
        return myProcessExecutor;
    }

    void setProcessExecutor(ProcessExecutor executor) {
        myProcessExecutor = executor;
    }

    /**
     * Schedules the executor to continue with its next command t time units from now.
     */
    public void scheduleResume(ProcessExecutor executor, double t, int priority, String name) {
        scheduleEvent(t, priority, executor::resume);
    }
}
