package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the jump command.
 */
public class UJump extends Template {

    public UJump() {
    }

    public UJump(boolean enableCounter) {
        super(enableCounter);
    }
}
