// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import jsl.modeling.elements.resource.EntityType;
import jsl.modeling.elements.variable.Counter;
import jsl.modeling.elements.variable.Variable;

/**
 * The root of the model elements of a Simulation. It holds the clock and the event calendar.
 */
public class Model extends ModelElement {

    private final Simulation mySimulation;
    private final List<ModelElement> myElements = new ArrayList<>();
    private final PriorityQueue<Event> myCalendar = new PriorityQueue<>();
    private long myEventCounter;
    private EntityType myDefaultEntityType;
    double myTime;

    Model(Simulation simulation, String name) {
        super(null, name);
        mySimulation = simulation;
    }

    @Override
    public Model getModel() {
        return this;
    }

    public Simulation getSimulation() {
        return mySimulation;
    }

    /**
     * The entity type of entities that use the model's default, made on the first call.
     */
    public EntityType getDefaultEntityType() {
        if (myDefaultEntityType == null) {
            myDefaultEntityType = new EntityType(this, getName() + " Default EntityType");
        }
        return myDefaultEntityType;
    }

    public List<Variable> getVariables() {
        return getElements(Variable.class);
    }

    public List<Counter> getCounters() {
        return getElements(Counter.class);
    }

    private <T> List<T> getElements(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (ModelElement e : myElements) {
            if (type.isInstance(e)) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    /**
     * Every element of the model (not the model itself), in the order of creation.
     */
    public Iterator<ModelElement> getModelElementIterator() {
        return new ArrayList<>(myElements).iterator();
    }

    @Override
    protected void beforeReplication() {
        myTime = 0.0;
        myCalendar.clear();
    }

    void addElement(ModelElement element) {
        myElements.add(element);
    }

    void schedule(double time, int priority, Runnable action) {
        myCalendar.add(new Event(time, priority, myEventCounter++, action));
    }

    /**
     * Runs one replication: resets every element, then runs the events up to the length. Returns
     * false when the simulation was ended before the length was reached.
     */
    boolean runReplication(double length, double warmUp) {
        beforeReplication();
        for (ModelElement e : new ArrayList<>(myElements)) {
            e.beforeReplication();
        }
        boolean warm = warmUp <= 0.0;
        while (!mySimulation.isEnded() && !myCalendar.isEmpty() && myCalendar.peek().time <= length) {
            Event event = myCalendar.poll();
            if (!warm && event.time > warmUp) {
                warm = startWarmUp(warmUp);
            }
            myTime = event.time;
            event.action.run();
        }
        if (mySimulation.isEnded()) {
            return false;
        }
        if (!warm) {
            startWarmUp(warmUp);
        }
        myTime = length;
        for (ModelElement e : myElements) {
            e.afterReplication();
        }
        return true;
    }

    void beforeExperimentAll() {
        for (ModelElement e : myElements) {
            e.beforeExperiment();
        }
    }

    private boolean startWarmUp(double warmUp) {
        myTime = warmUp;
        for (ModelElement e : myElements) {
            e.warmUp();
        }
        return true;
    }

    private static class Event implements Comparable<Event> {
        final double time;
        final int priority;
        final long number;
        final Runnable action;

        Event(double time, int priority, long number, Runnable action) {
            this.time = time;
            this.priority = priority;
            this.number = number;
            this.action = action;
        }

        @Override
        public int compareTo(Event o) {
            if (time != o.time) {
                return Double.compare(time, o.time);
            }
            if (priority != o.priority) {
                return Integer.compare(priority, o.priority);
            }
            return Long.compare(number, o.number);
        }
    }
}
