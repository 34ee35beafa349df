package velraria.javacc;

/**
 * Token literal values and constants.
 */
public interface ExpressionConstants {

    /**
     * End of File.
     */
    int EOF = 0;
    /**
     * RegularExpression Id.
     */
    int COMMA = 4;
    /**
     * RegularExpression Id.
     */
    int EOL = 5;
    /**
     * RegularExpression Id.
     */
    int PLUS = 6;
    /**
     * RegularExpression Id.
     */
    int MINUS = 7;
    /**
     * RegularExpression Id.
     */
    int MULTIPLY = 8;
    /**
     * RegularExpression Id.
     */
    int DIVIDE = 9;
    /**
     * RegularExpression Id.
     */
    int NOT = 10;
    /**
     * RegularExpression Id.
     */
    int NOT2 = 11;
    /**
     * RegularExpression Id.
     */
    int LESS_EQUAL_THEN = 12;
    /**
     * RegularExpression Id.
     */
    int MORE_EQUAL_THEN = 13;
    /**
     * RegularExpression Id.
     */
    int EQUAL = 14;
    /**
     * RegularExpression Id.
     */
    int NOT_EQUAL = 15;
    /**
     * RegularExpression Id.
     */
    int NOT_EQUAL2 = 16;
    /**
     * RegularExpression Id.
     */
    int LESS_THEN = 17;
    /**
     * RegularExpression Id.
     */
    int MORE_THEN = 18;
    /**
     * RegularExpression Id.
     */
    int AND = 19;
    /**
     * RegularExpression Id.
     */
    int OR = 20;
    /**
     * RegularExpression Id.
     */
    int OPEN_PAR = 21;
    /**
     * RegularExpression Id.
     */
    int CLOSE_PAR = 22;
    /**
     * RegularExpression Id.
     */
    int CONSTANT = 23;
    /**
     * RegularExpression Id.
     */
    int FLOAT = 24;
    /**
     * RegularExpression Id.
     */
    int INTEGER = 25;
    /**
     * RegularExpression Id.
     */
    int DIGIT = 26;
    /**
     * RegularExpression Id.
     */
    int EXPONENTIAL = 27;
    /**
     * RegularExpression Id.
     */
    int POISSON = 28;
    /**
     * RegularExpression Id.
     */
    int WEIBULL = 29;
    /**
     * RegularExpression Id.
     */
    int NORMAL = 30;
    /**
     * RegularExpression Id.
     */
    int BETA = 31;
    /**
     * RegularExpression Id.
     */
    int GAMMA = 32;
    /**
     * RegularExpression Id.
     */
    int UNIFORM = 33;
    /**
     * RegularExpression Id.
     */
    int LOGNORMAL = 34;
    /**
     * RegularExpression Id.
     */
    int TRIANGULAR = 35;
    /**
     * RegularExpression Id.
     */
    int DISCRETE = 36;
    /**
     * RegularExpression Id.
     */
    int RESP_AVG = 37;
    /**
     * RegularExpression Id.
     */
    int RESP_MIN = 38;
    /**
     * RegularExpression Id.
     */
    int RESP_MAX = 39;
    /**
     * RegularExpression Id.
     */
    int RESP_COUNT = 40;
    /**
     * RegularExpression Id.
     */
    int TNOW = 41;
    /**
     * RegularExpression Id.
     */
    int IDENT = 42;

    /**
     * Lexical state.
     */
    int DEFAULT = 0;

    /**
     * Literal token values.
     */
    String[] tokenImage = {
        "<EOF>",
        "\" \"",
        "\"\\r\"",
        "\"\\t\"",
        "<COMMA>",
        "\"\\n\"",
        "\"+\"",
        "\"-\"",
        "\"*\"",
        "\"/\"",
        "\"!\"",
        "\"~\"",
        "\"<=\"",
        "\">=\"",
        "\"==\"",
        "\"!=\"",
        "\"<>\"",
        "\"<\"",
        "\">\"",
        "\"&&\"",
        "\"||\"",
        "<OPEN_PAR>",
        "<CLOSE_PAR>",
        "<CONSTANT>",
        "<FLOAT>",
        "<INTEGER>",
        "<DIGIT>",
        "<EXPONENTIAL>",
        "<POISSON>",
        "<WEIBULL>",
        "<NORMAL>",
        "<BETA>",
        "<GAMMA>",
        "<UNIFORM>",
        "<LOGNORMAL>",
        "<TRIANGULAR>",
        "<DISCRETE>",
        "<RESP_AVG>",
        "<RESP_MIN>",
        "<RESP_MAX>",
        "<RESP_COUNT>",
        "\"TNOW\"",
        "<IDENT>",
    };

}
