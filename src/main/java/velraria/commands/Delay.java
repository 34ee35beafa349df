/*
 * Base for process commands that hold the current entity for a time t. A subclass works out t in
 * execute and passes it to executeCommon. That method may first wait t real seconds, then
 * schedules the executor to resume t time units later and suspends it. The expression cache is
 * emptied before each replication.
 */
package velraria.commands;

import java.util.logging.Level;
import java.util.logging.Logger;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;

import velraria.Communication;
import velraria.ErrorMsg;
import velraria.javacc.Expression;

public abstract class Delay extends ProcessCommand {

    public Delay(ModelElement parent, String name) {
        super(parent, name);
    }

    @Override
    public abstract void execute();

    protected void executeCommon(double t) {
        // Real waiting happens only when a Communication instance exists and is both enabled and
        // real-time; for example, t = 2.5 sleeps 2500 ms.
        if ((Communication.getInstance() != null) && Communication.getInstance().isEnabled() && Communication.getInstance().isRealTime()) {
            try {
                Thread.sleep((long) (t * 1000));
            } catch (InterruptedException ex) {
                Logger.getLogger(Delay.class.getName()).log(Level.SEVERE, null, ex);
                ErrorMsg.displayMsg("interrupted_error", null, getName(), ex);
                getModel().getSimulation().end();
            }
        }
        // The resume is scheduled before suspending, so the suspended executor has a pending event
        // that wakes it; an interrupted sleep still reaches this step.
        scheduleResume(getProcessExecutor(), t, 1, "Resume Delay " + getName());
        getProcessExecutor().suspend();
    }

    @Override
    protected void beforeReplication() {
        super.beforeReplication();
        Expression.clearExpressionCache();
    }
}
