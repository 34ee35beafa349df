/*
 * Groups process commands into one. Commands added with addSubCommand go into a private process
 * description. Each execute starts that description in a sub-process executor created from the
 * executor running this command, so the sub-commands run in order inside the entity's process.
 */
package velraria.description;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessCommand;
import jsl.modeling.elements.processview.description.ProcessDescription;
import jsl.modeling.elements.processview.description.ProcessExecutor;

public class MacroCommand extends ProcessCommand {

    private ProcessDescription mySubCommands;
    private ProcessExecutor mySubCommandExecutor;

    public MacroCommand(ModelElement parent) {
        this(parent, null);
    }

    public MacroCommand(ModelElement parent, String name) {
        super(parent, name);
        // The description is named after this command plus ".pd".
        mySubCommands = new ProcessDescription(this, name + ".pd");
        mySubCommandExecutor = mySubCommands.createProcessExecutor();
        mySubCommandExecutor.initialize();
    }

    @Override
    public void execute() {
        // A fresh sub-executor is made on every execution, replacing the one from the constructor.
        mySubCommandExecutor = getProcessExecutor().createSubProcessExecutor(mySubCommands);
        mySubCommandExecutor.start();
    }

    public void addSubCommand(ProcessCommand command) {
        mySubCommands.addProcessCommand(command);
    }

}
