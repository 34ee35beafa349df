package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the local command.
 */
public class ULocal extends Template {

    public ULocal() {
    }

    public ULocal(boolean enableCounter) {
        super(enableCounter);
    }
}
