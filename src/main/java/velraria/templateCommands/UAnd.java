package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the and command.
 */
public class UAnd extends Template {

    public UAnd() {
    }

    public UAnd(boolean enableCounter) {
        super(enableCounter);
    }
}
