package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.processview.description.ProcessExecutor;
import jsl.modeling.elements.queue.Queue;
import jsl.modeling.elements.resource.Resource;
import jsl.modeling.elements.variable.Variable;

/**
 * The current entity takes the variable's value (in units) of the resource. When the resource
 * has not that many units free, the executor waits, suspended, in the queue until a Release hands
 * them over; otherwise it passes through the queue with a wait of 0.
 */
public class Seize extends ProcessCommand {

    protected Variable myAmount;
    protected Resource myResource;
    protected Queue myQueue;

    public Seize(ModelElement parent, Variable v, Resource r, Queue q) {
        super(parent, null);
        myAmount = v;
        myResource = r;
        myQueue = q;
    }

    @Override
    public void execute() {
        Waiter w = new Waiter(getProcessExecutor(), (int) myAmount.getValue());
        myQueue.enqueue(w);
        if (myResource.getNumberAvailable() >= w.amount) {
            myQueue.removeFirst(o -> o == w);
            myResource.seize(w.executor.getCurrentEntity(), w.amount);
        } else {
            getProcessExecutor().suspend();
        }
    }

    /**
     * An executor waiting in a queue for the given number of units.
     */
    static class Waiter {

        final ProcessExecutor executor;
        final int amount;

        Waiter(ProcessExecutor executor, int amount) {
            this.executor = executor;
            this.amount = amount;
        }
    }
}
