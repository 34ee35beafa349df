package velraria.commands;

/**
 * Writing a value to an output file. Only its kinds of value are defined here.
 */
public class MyWrite {

    /**
     * What a UMyWrite's value names: an entity attribute, a model variable, or an expression. The
     * ordinal is what a UMyWrite stores.
     */
    public enum MyWriteType {
        ATTRIBUTE, VARIABLE, EXPRESSION
    }
}
