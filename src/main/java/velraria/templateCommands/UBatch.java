package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the batch command.
 */
public class UBatch extends Template {

    public UBatch() {
    }

    public UBatch(boolean enableCounter) {
        super(enableCounter);
    }
}
