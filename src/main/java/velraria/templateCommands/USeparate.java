package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the separate command.
 */
public class USeparate extends Template {

    public USeparate() {
    }

    public USeparate(boolean enableCounter) {
        super(enableCounter);
    }
}
