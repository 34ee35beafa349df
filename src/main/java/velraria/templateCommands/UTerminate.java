package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the terminate command.
 */
public class UTerminate extends Template {

    public UTerminate() {
    }

    public UTerminate(boolean enableCounter) {
        super(enableCounter);
    }
}
