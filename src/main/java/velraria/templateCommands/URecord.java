package velraria.templateCommands;

import velraria.Template;

/**
 * Template of the record command.
 */
public class URecord extends Template {

    public URecord() {
    }

    public URecord(boolean enableCounter) {
        super(enableCounter);
    }
}
