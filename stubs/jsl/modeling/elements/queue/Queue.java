// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.queue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.variable.ResponseVariable;
import jsl.modeling.elements.variable.TimeWeighted;

/**
 * A waiting line, empty at the start of each replication. It records the time each object waited
 * ("name:Time In Q") and the time-weighted number waiting ("name:Number In Q").
 */
public class Queue extends ModelElement {

    private final List<Object> myObjects = new ArrayList<>();
    private final List<Double> myEnterTimes = new ArrayList<>();
    private final ResponseVariable myTimeInQ;
    private final TimeWeighted myNumInQ;

    public Queue(ModelElement parent, String name) {
        super(parent, name);
        myTimeInQ = new ResponseVariable(this, getName() + ":Time In Q");
        myNumInQ = new TimeWeighted(this, 0.0, getName() + ":Number In Q");
    }

    /**
     * Puts the object at the end of the line.
     */
    public void enqueue(Object object) {
        myObjects.add(object);
        myEnterTimes.add(getTime());
        myNumInQ.setValue(myObjects.size());
    }

    /**
     * Removes and returns the first object, from the front, that the test accepts; null when
     * none does.
     */
    public Object removeFirst(Predicate<Object> test) {
        for (int i = 0; i < myObjects.size(); i++) {
            if (test.test(myObjects.get(i))) {
                Object object = myObjects.remove(i);
                myTimeInQ.setValue(getTime() - myEnterTimes.remove(i));
                myNumInQ.setValue(myObjects.size());
                return object;
            }
        }
        return null;
    }

    @Override
    protected void beforeReplication() {
        myObjects.clear();
        myEnterTimes.clear();
    }
}
