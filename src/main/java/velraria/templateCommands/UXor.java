package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the xor command.
 */
public class UXor extends Template {

    public UXor() {
    }

    public UXor(boolean enableCounter) {
        super(enableCounter);
    }
}
