// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.processview.description;

import java.util.List;

import jsl.modeling.elements.resource.Entity;

/**
 * Runs the commands of a description, in order, for one entity, without threads: it runs
 * commands until one suspends it (or terminates it); a scheduled resume continues with the next
 * command. It ends when it is terminated or has run its last command. A sub-process executor holds
 * its parent suspended until it ends; the parent then continues after the command that made it.
 */
public class ProcessExecutor {

    private final ProcessDescription myDescription;
    private final ProcessExecutor myParent;
    private Entity myEntity;
    private int myNext;
    private boolean mySuspended;
    private boolean myTerminated;
    private boolean myRunning;

    ProcessExecutor(ProcessDescription description, ProcessExecutor parent) {
        myDescription = description;
        myParent = parent;
    }

    /**
     * Sets the executor back to its first command.
     */
    public void initialize() {
        myNext = 0;
        mySuspended = false;
        myTerminated = false;
    }

    /**
     * Runs the commands from the current one.
     */
    public void start() {
        runCommands();
    }

    public void suspend() {
        mySuspended = true;
    }

    /**
     * Ends the executor once the current command returns.
     */
    public void terminate() {
        myTerminated = true;
    }

    public Entity getCurrentEntity() {
        return myEntity;
    }

    public void setCurrentEntity(Entity entity) {
        myEntity = entity;
    }

    /**
     * The next command run is the one at this index of the description.
     */
    public void setNextCommandIndex(int index) {
        myNext = index;
    }

    /**
     * A child executor of the description for the same entity. This executor is suspended until
     * the child ends.
     */
    public ProcessExecutor createSubProcessExecutor(ProcessDescription description) {
        ProcessExecutor child = new ProcessExecutor(description, this);
        child.setCurrentEntity(myEntity);
        mySuspended = true;
        return child;
    }

    void resume() {
        mySuspended = false;
        runCommands();
    }

    private void runCommands() {
        List<ProcessCommand> commands = myDescription.getCommands();
        myRunning = true;
        while (!mySuspended && !myTerminated && myNext < commands.size()) {
            ProcessCommand command = commands.get(myNext++);
            command.setProcessExecutor(this);
            command.execute();
        }
        myRunning = false;
        if (!mySuspended || myTerminated) {
            myTerminated = true;
            if (myParent != null) {
                myParent.childEnded();
            }
        }
    }

    /**
     * A child that ends while this executor is still in its own loop (inside the macro command)
     * lets that loop go on; otherwise this executor resumes here.
     */
    private void childEnded() {
        if (myRunning) {
            mySuspended = false;
        } else {
            resume();
        }
    }
}
