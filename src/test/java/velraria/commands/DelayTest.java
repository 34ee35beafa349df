/*
 * Checks DelayVariable's wall-clock mode, which the Communication settings switch on. With both
 * flags true, a delay of t time units holds the simulating thread for at least t seconds; with the
 * second flag false, it does not. Each run has one entity starting at 0 and a Terminate that
 * records its flow time.
 */
package velraria.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static velraria.view.UMyEmissionsViewTest.closeMessage;

import com.mxgraph.util.mxResources;

import jsl.modeling.Model;
import jsl.modeling.Simulation;
import jsl.modeling.elements.processview.description.ProcessDescription;
import jsl.modeling.elements.variable.RandomVariable;
import jsl.utilities.random.distributions.Constant;

import org.junit.After;
import org.junit.Test;

import velraria.Communication;
import velraria.description.EntityProcessGenerator;

public class DelayTest {

    private Terminate end;
    private DelayVariable delay;

    private Simulation oneEntityDelayedBy(double t) {
        Simulation s = new Simulation("d");
        Model m = s.getModel();
        ProcessDescription pd = new ProcessDescription(m, "p");
        delay = new DelayVariable(m, new RandomVariable(m, new Constant(t), "c"));
        pd.addProcessCommand(delay);
        end = new Terminate(m, true, "end");
        pd.addProcessCommand(end);
        pd.turnOnAutoStart();
        new EntityProcessGenerator(m, pd, new Constant(0), new Constant(1), 1, "g");
        s.setLengthOfReplication(100);
        return s;
    }

    @After
    public void tearDown() {
        // Resets the settings so that later tests run at simulation speed.
        new Communication(false, false);
    }

    @Test
    public void realTimeDelayKeepsTheThreadForItsSeconds() {
        new Communication(true, true);
        long t0 = System.nanoTime();
        oneEntityDelayedBy(1).run();
        // One time unit took at least a second of real time, while the simulated flow time stays
        // exactly 1.
        assertTrue(System.nanoTime() - t0 >= 1_000_000_000L);
        assertEquals(1, end.myProcessTime.getWithinReplicationStatistic().getAverage(), 0);
        t0 = System.nanoTime();
        oneEntityDelayedBy(0.5).run();
        assertTrue(System.nanoTime() - t0 >= 500_000_000L);

        new Communication(true, false);
        t0 = System.nanoTime();
        oneEntityDelayedBy(1).run();
        // With the second flag off, the same delay finishes in under half a second.
        assertTrue(System.nanoTime() - t0 < 500_000_000L);
    }

    @Test
    public void interruptedDelayShowsMessageAndEndsSimulation() throws Exception {
        mxResources.add("velraria.resources.i18n.editor");
        new Communication(true, true);
        Simulation s = oneEntityDelayedBy(30);
        Thread runner = new Thread(s::run);
        runner.start();
        // Waits until the runner sleeps inside the delay, so the interrupt arrives during it and
        // not before.
        while (runner.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        runner.interrupt();
        // closeMessage closes the dialog and returns its text, which must name the interrupted
        // delay.
        assertEquals("Error: The simulation was interrupted during the delay " + delay.getName() + ".", closeMessage());
        runner.join(5000);
        assertFalse(runner.isAlive());
        assertTrue(s.isEnded());
        // The entity never reached Terminate, so nothing was recorded.
        assertEquals(0, end.myProcessTime.getWithinReplicationStatistic().getCount(), 0);
    }
}
