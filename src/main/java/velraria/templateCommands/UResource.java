package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the resource command.
 */
public class UResource extends Template {

    public UResource() {
    }

    public UResource(boolean enableCounter) {
        super(enableCounter);
    }
}
