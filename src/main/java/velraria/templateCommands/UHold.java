package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the hold command.
 */
public class UHold extends Template {

    public UHold() {
    }

    public UHold(boolean enableCounter) {
        super(enableCounter);
    }
}
