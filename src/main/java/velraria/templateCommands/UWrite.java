package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the write command.
 */
public class UWrite extends Template {

    public UWrite() {
    }

    public UWrite(boolean enableCounter) {
        super(enableCounter);
    }
}
