package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the function command.
 */
public class UFunction extends Template {

    public UFunction() {
    }

    public UFunction(boolean enableCounter) {
        super(enableCounter);
    }
}
