// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling;

/**
 * A named part of a model. Every element registers with the model of its parent; the simulation
 * calls the protected hooks on every element, in the order the elements were created.
 */
public abstract class ModelElement {

    private static int ourIdCounter;

    private final int myId;
    private final String myName;
    Model myModel;

    /**
     * A null name gets a generated one, "ClassName_id"; names need not be unique.
     */
    public ModelElement(ModelElement parent, String name) {
        myId = ++ourIdCounter;
        myName = (name == null) ? getClass().getSimpleName() + "_" + myId : name;
        if (parent != null) {
            myModel = parent.getModel();
            myModel.addElement(this);
        }
    }

    public final String getName() {
        return myName;
    }

    public final int getId() {
        return myId;
    }

    public Model getModel() {
        return myModel;
    }

    /**
     * The current simulated time of the model.
     */
    public final double getTime() {
        return getModel().myTime;
    }

    /**
     * Schedules the action to run at the current time plus dt. Events of equal time run by
     * priority (lower first), then in the order they were scheduled.
     */
    protected final void scheduleEvent(double dt, int priority, Runnable action) {
        getModel().schedule(getTime() + dt, priority, action);
    }

    /**
     * Called on every element when Simulation.run starts, before the first replication.
     */
    protected void beforeExperiment() {
    }

    /**
     * Called on every element at the start of each replication, after the clock is set to 0 and
     * the event calendar is cleared.
     */
    protected void beforeReplication() {
    }

    /**
     * Called on every element when the simulated time reaches the length of the warm-up.
     */
    protected void warmUp() {
    }

    /**
     * Called on every element at the end of a replication that was not ended early.
     */
    protected void afterReplication() {
    }
}
