/*
 * Drives Process with a text expression as its delay inside a small model and reads flow times
 * from the Terminate that follows it. JUnit makes a new instance per test, so each test builds a
 * fresh model through the fields. run adds the Process and the Terminate after any commands the
 * test has already added, then generates entities and simulates.
 */
package velraria.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import jsl.modeling.Model;
import jsl.modeling.Simulation;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.processview.description.ProcessDescription;
import jsl.modeling.elements.queue.Queue;
import jsl.modeling.elements.resource.Attribute;
import jsl.modeling.elements.resource.Resource;
import jsl.modeling.elements.variable.ResponseVariable;
import jsl.modeling.elements.variable.Variable;
import jsl.utilities.random.distributions.Constant;
import jsl.utilities.statistic.AbstractStatistic;

import org.junit.Test;

import velraria.description.EntityProcessGenerator;

public class DelayExpressionTest {

    private final Simulation sim = new Simulation("x");
    private final Model m = sim.getModel();
    private final ProcessDescription pd = new ProcessDescription(m, "p");
    private final Variable speed = new Variable(m, 3, "speed");

    /** Entities one every 10 from first, each through Process with the expression, then Terminate. */
    private ResponseVariable run(String expression, double first, long entities, int replications) {
        // With 1000 units of the resource no entity waits, so each flow time is the value of the
        // expression alone.
        pd.addProcessCommand(new Process(m, speed, new Resource(m, 1000, "r"), new Queue(m, "q"), expression, "work"));
        Terminate end = new Terminate(m, true, "end");
        pd.addProcessCommand(end);
        pd.turnOnAutoStart();
        new EntityProcessGenerator(m, pd, new Constant(first), new Constant(10), entities, "g");
        sim.setNumberOfReplications(replications);
        // Ten time units per entity plus slack, so every entity finishes before the replication
        // ends.
        sim.setLengthOfReplication(10 * entities + 1000);
        sim.run();
        return end.myProcessTime;
    }

    @Test
    public void constantExpressionGivesFlowTime() {
        // Three entities, each delayed by 2·(1+2) = 6.
        AbstractStatistic s = run("2*(1+2)", 0, 3, 1).getWithinReplicationStatistic();
        assertEquals(3, s.getCount(), 0);
        assertEquals(6, s.getMin(), 0);
        assertEquals(6, s.getMax(), 0);
    }

    @Test
    public void expoDrawsDifferBetweenEntitiesAndReplications() {
        ResponseVariable flow = run("EXPO(5)", 0, 500, 4);
        AbstractStatistic within = flow.getWithinReplicationStatistic();
        // Draws differ per entity: with 500 exponential values the min and max must not be within
        // 0.1 of each other.
        assertNotEquals(within.getMin(), within.getMax(), 0.1);
        AbstractStatistic across = flow.getAcrossReplicationStatistic();
        assertEquals(4, across.getCount(), 0);
        assertTrue(across.getStandardDeviation() > 0);
        // The average of the four replication means must stay near the exponential mean of 5.
        assertEquals(5, across.getAverage(), 0.3);
    }

    /** speed is the model's Variable (it hides the attribute of that name); load an attribute. */
    @Test
    public void namesTimeAndResponsesAreRead() {
        ResponseVariable rt = new ResponseVariable(m, "rt");
        pd.addProcessCommand(new ProcessCommand(m, "assign") {
            @Override
            public void execute() {
                getProcessExecutor().getCurrentEntity().addAttribute("load", new Attribute(2, "load"));
                getProcessExecutor().getCurrentEntity().addAttribute("speed", new Attribute(100, "speed"));
                rt.setValue(getTime());
            }
        });
        // The first entity arrives at 4: speed reads the Variable 3, not the attribute 100, load
        // is 2, TNOW is 4 and rt has one observation, giving 11; the second, at 14, gives 6 + 14 +
        // 2 = 22.
        AbstractStatistic s = run("speed*load + TNOW + RESP_COUNT(rt)", 4, 2, 1).getWithinReplicationStatistic();
        assertEquals(3 * 2 + 4 + 1, s.getMin(), 1e-9);
        assertEquals(3 * 2 + 14 + 2, s.getMax(), 1e-9);
    }
}
