package velraria.commands;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.queue.Queue;
import jsl.modeling.elements.resource.Resource;

/**
 * Gives back the units of the resource the current entity holds, then hands free units to the
 * waiters of the queue, from the front, to each one whose amount fits; they continue at the
 * current time.
 */
public class Release extends ProcessCommand {

    protected Resource myResource;
    protected Queue myQueue;

    public Release(ModelElement parent, Resource r, Queue q) {
        super(parent, null);
        myResource = r;
        myQueue = q;
    }

    @Override
    public void execute() {
        myResource.release(getProcessExecutor().getCurrentEntity());
        Seize.Waiter w;
        while ((w = (Seize.Waiter) myQueue.removeFirst(
                o -> ((Seize.Waiter) o).amount <= myResource.getNumberAvailable())) != null) {
            myResource.seize(w.executor.getCurrentEntity(), w.amount);
            scheduleResume(w.executor, 0.0, 1, "Resume Seize " + getName());
        }
    }
}
