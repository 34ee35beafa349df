/*
 * Checks what Terminate records as flow time: time since creation through a single-unit resource
 * with waiting, nothing for an entity marked invisible, and recording after a macro whose
 * sub-process ends without suspending. run generates entities at 0, 2, 4 and so on and simulates
 * one replication.
 */
package velraria.commands;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import jsl.modeling.Model;
import jsl.modeling.Simulation;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.processview.description.ProcessDescription;
import jsl.modeling.elements.queue.Queue;
import jsl.modeling.elements.resource.Resource;
import jsl.modeling.elements.variable.RandomVariable;
import jsl.modeling.elements.variable.Variable;
import jsl.utilities.random.RandomIfc;
import jsl.utilities.random.distributions.Constant;
import jsl.utilities.random.distributions.Normal;
import jsl.utilities.statistic.AbstractStatistic;

import org.junit.Test;

import velraria.description.EntityProcessGenerator;
import velraria.description.MacroCommand;
import velraria.entityVelraria.EntityVelraria;

public class TerminateTest {

    private final Simulation sim = new Simulation("t");
    private final Model m = sim.getModel();
    private final ProcessDescription pd = new ProcessDescription(m, "p");

    private void run(long entities) {
        pd.turnOnAutoStart();
        new EntityProcessGenerator(m, pd, new Constant(0), new Constant(2), entities, "g");
        sim.setLengthOfReplication(1000);
        sim.run();
    }

    /** Four trucks, one every 2, seize the one unit in turn: each flow time is its wait plus its draw. */
    @Test
    public void flowTimeIsWaitInQueuePlusRandomDelay() {
        List<Double> draws = new ArrayList<>();
        RandomIfc normal = new Normal(5, 4);
        // Wraps the normal so that every draw is kept in order; the expected flow times are
        // rebuilt from them.
        RandomIfc recorded = () -> {
            draws.add(normal.getValue());
            return draws.get(draws.size() - 1);
        };
        pd.addProcessCommand(new Process(m, new Variable(m, 1, "v"), new Resource(m, 1, "r"), new Queue(m, "q"),
                new RandomVariable(m, recorded, "d"), "work"));
        Terminate t = new Terminate(m, true, "end");
        pd.addProcessCommand(t);
        run(4);

        double finish = 0;
        double sum = 0;
        for (int i = 0; i < 4; i++) {
            // Truck i starts at the later of its arrival 2i and the previous finish, and its flow
            // is finish minus 2i; draws 5 and 6 give finishes 5 and 11, flows 5 and 9.
            finish = Math.max(finish, 2 * i) + draws.get(i);
            sum += finish - 2 * i;
        }
        AbstractStatistic st = t.myProcessTime.getWithinReplicationStatistic();
        assertEquals(4, st.getCount(), 0);
        assertEquals(sum / 4, st.getAverage(), 1e-9);
        // The test expects the last truck, which arrives at 6, to have the longest flow time.
        assertEquals(finish - 6, st.getMax(), 1e-9);
    }

    @Test
    public void invisibleEntityIsNotRecorded() {
        pd.addProcessCommand(new ProcessCommand(m, "hide") {
            @Override
            public void execute() {
                ((EntityVelraria) getProcessExecutor().getCurrentEntity()).turnOffVisible();
            }
        });
        Terminate t = new Terminate(m, true, "end");
        pd.addProcessCommand(t);
        run(3);
        // Each entity is hidden before it reaches Terminate, so none of the three is recorded.
        assertEquals(0, t.myProcessTime.getWithinReplicationStatistic().getCount(), 0);
    }

    /** A sub-process that never suspends ends inside its start; the parent goes on after the macro. */
    @Test
    public void parentContinuesAfterSubProcessEndingAtOnce() {
        MacroCommand macro = new MacroCommand(m, "macro");
        RecordCounter inside = new RecordCounter(m, "2", "inside");
        macro.addSubCommand(inside);
        RecordCounter after = new RecordCounter(m, "1", "after");
        pd.addProcessCommand(macro);
        pd.addProcessCommand(after);
        pd.addProcessCommand(new Terminate(m, "end"));
        run(3);
        // With one replication, inside adds 2 for each of three entities, giving 6, and after adds
        // 1 each, giving 3, which shows every parent resumed after its macro.
        assertEquals(6, inside.myCounter.getAcrossReplicationStatistic().getAverage(), 0);
        assertEquals(3, after.myCounter.getAcrossReplicationStatistic().getAverage(), 0);
    }
}
