package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the create command.
 */
public class UCreate extends Template {

    public UCreate() {
    }

    public UCreate(boolean enableCounter) {
        super(enableCounter);
    }
}
