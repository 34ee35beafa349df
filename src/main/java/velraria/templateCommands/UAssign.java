package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the assign command.
 */
public class UAssign extends Template {

    public UAssign() {
    }

    public UAssign(boolean enableCounter) {
        super(enableCounter);
    }
}
