package velraria.templateCommands;

import velraria.Template;

/**
 * Template of a write to an output file: what is written (an attribute, a variable or an
 * expression, by its MyWrite.MyWriteType ordinal and its value) and the file it goes to.
 */
public class UMyWrite extends Template {

    private int myWriteType;

    private String value;

    private String filename;

    public UMyWrite() {
    }

    public UMyWrite(boolean enableCounter) {
        super(enableCounter);
    }

    public int getMyWriteType() {
        return myWriteType;
    }

    public void setMyWriteType(int myWriteType) {
        this.myWriteType = myWriteType;
    }

    /**
     * For the expression kind, '+' is held as the token VELRARIA_SUM.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
