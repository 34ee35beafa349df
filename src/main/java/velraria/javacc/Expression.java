/*
 * Parses expression text once into a tree of evaluation lambdas and evaluates that tree against a
 * model element and an entity. The constructor splits the text into parallel lists of token kinds
 * and spellings that end in an EOF sentinel. parse then walks these lists by recursive descent
 * with a single cursor, building Node lambdas, and evaluate caches the root node under its text.
 * Names, responses, the clock and random draws are looked up only when a node is evaluated, so one
 * cached tree serves any model or entity.
 */
package velraria.javacc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.resource.Entity;
import jsl.modeling.elements.variable.ResponseVariable;
import jsl.modeling.elements.variable.Variable;
import jsl.utilities.random.rng.RNStreamFactory;
import jsl.utilities.statistic.AbstractStatistic;

import org.apache.commons.math3.distribution.BetaDistribution;
import org.apache.commons.math3.distribution.ExponentialDistribution;
import org.apache.commons.math3.distribution.GammaDistribution;
import org.apache.commons.math3.distribution.LogNormalDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.PoissonDistribution;
import org.apache.commons.math3.distribution.TriangularDistribution;
import org.apache.commons.math3.distribution.UniformRealDistribution;
import org.apache.commons.math3.distribution.WeibullDistribution;
import org.apache.commons.math3.random.RandomGenerator;

/**
 * Recursive-descent parser and evaluator of the expression language whose tokens
 * {@link ExpressionConstants} lists. From the lowest precedence: ||, &&, comparisons, + -, * /,
 * unary - ! ~, then numbers, parentheses, TNOW, identifiers and calls. Comparisons and logic give
 * 1 or 0. Parsed expressions are cached by their text.
 */
public class Expression implements ExpressionConstants {

    /**
     * A parsed subexpression; each evaluation re-reads variables, attributes and time and makes
     * new random draws.
     */
    private interface Node {

        double eval(ModelElement element, Entity entity);
    }

    /**
     * Keyword spellings, in the order of their token kinds from EXPONENTIAL to TNOW.
     */
    private static final List<String> KEYWORDS = Arrays.asList("EXPO", "POIS", "WEIB", "NORM", "BETA", "GAMM",
            "UNIF", "LOGN", "TRIA", "DISC", "RESP_AVG", "RESP_MIN", "RESP_MAX", "RESP_COUNT", "TNOW");

    /**
     * Number of arguments of each distribution from EXPONENTIAL to DISCRETE; 0 means pairs.
     */
    private static final int[] ARITY = {1, 1, 2, 2, 2, 2, 2, 2, 3, 0};

    /**
     * Binary operator kinds by precedence level, lowest first; binary(i) handles LEVELS[i] and
     * hands higher levels down, so * binds tighter than +.
     */
    private static final int[][] LEVELS = {{OR}, {AND},
        {LESS_EQUAL_THEN, MORE_EQUAL_THEN, EQUAL, NOT_EQUAL, NOT_EQUAL2, LESS_THEN, MORE_THEN},
        {PLUS, MINUS}, {MULTIPLY, DIVIDE}};

    /**
     * Optional blanks, then one token: a number such as 3., .5 or 1e-3, a word, a two-character
     * comparison, && or ||, or one symbol. A number never carries a sign, so -3 is MINUS then
     * CONSTANT. A lone = or & matches no token, so the constructor stops there and reports it.
     */
    private static final Pattern TOKEN = Pattern.compile("[ \\r\\t]*((?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][+-]?\\d+)?"
            + "|[A-Za-z_]\\w*|[<>=!]=|<>|&&|\\|\\||[-+*/!~<>(),\\n])?");

    /**
     * A parse that throws inside computeIfAbsent leaves no entry, so malformed text is parsed
     * again at each call; text that parses but names something unknown is cached and throws at
     * each evaluation.
     */
    private static final Map<String, Node> cache = new HashMap<>();

    private final String text;
    /**
     * kinds and images run in parallel, one entry per token plus the EOF sentinel, and pos is the
     * next token to read.
     */
    private final List<Integer> kinds = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private int pos;

    private Expression(String text) {
        this.text = text;
        Matcher m = TOKEN.matcher(text);
        // Each match starts where the last one ended; the loop stops when no token follows the
        // blanks, which at the end of the text is the normal exit.
        for (int i = 0; m.region(i, text.length()).lookingAt() && m.group(1) != null; i = m.end()) {
            String s = m.group(1);
            char c = s.charAt(0);
            int kind = s.equals(",") ? COMMA : s.equals("\n") ? EOL : s.equals("(") ? OPEN_PAR
                    : s.equals(")") ? CLOSE_PAR : Character.isDigit(c) || c == '.' ? CONSTANT : IDENT;
            // Keywords match case-sensitively, so expo stays an identifier; their kinds assume the
            // constants from EXPONENTIAL run in KEYWORDS order.
            if (kind == IDENT && KEYWORDS.contains(s)) {
                kind = EXPONENTIAL + KEYWORDS.indexOf(s);
            } else if (kind == IDENT && !Character.isLetter(c) && c != '_') {
                // A word whose first character is neither a letter nor an underscore is an
                // operator; its kind is found by scanning tokenImage from PLUS for the quoted
                // spelling, so every spelling the pattern allows must appear there after PLUS.
                kind = PLUS;
                while (!tokenImage[kind].equals("\"" + s + "\"")) {
                    kind++;
                }
            }
            kinds.add(kind);
            images.add(s);
        }
        // m.end() is just past the blanks, so the message names the first character no token
        // matched, e.g. '=' in a = 1.
        if (m.end() < text.length()) {
            throw error("unexpected character '" + text.charAt(m.end()) + "'");
        }
        // The sentinel lets the parser read kinds.get(pos) without bounds checks; its image end
        // shows up in messages, e.g. unexpected 'end' for 1 +.
        kinds.add(EOF);
        images.add("end");
    }

    /**
     * Parses text (or takes it from the cache) and evaluates it.
     *
     * @param element gives the model (variables, responses) and the time (TNOW)
     * @param entity the current entity, whose attributes identifiers may name; may be null
     * @throws IllegalArgumentException naming the expression, when it is malformed or names
     * something unknown
     */
    public static double evaluate(String text, ModelElement element, Entity entity) {
        return cache.computeIfAbsent(text, t -> new Expression(t).parse()).eval(element, entity);
    }

    public static void clearExpressionCache() {
        cache.clear();
    }

    /**
     * Returned rather than thrown, so callers write throw error(...) and the compiler sees the
     * branch end.
     */
    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException("Expression \"" + text + "\": " + message);
    }

    private Node parse() {
        Node n = binary(0);
        // One trailing newline is allowed; 1\n2 fails at expect(EOF) on '2'.
        if (kinds.get(pos) == EOL) {
            pos++;
        }
        expect(EOF);
        return n;
    }

    private void expect(int kind) {
        if (kinds.get(pos) != kind) {
            throw error("expected " + tokenImage[kind] + " at '" + images.get(pos) + "'");
        }
        pos++;
    }

    private Node binary(int level) {
        if (level == LEVELS.length) {
            return unary();
        }
        Node left = binary(level + 1);
        // The loop folds operators left to right: 8 - 3 - 2 builds (8 - 3) - 2 and gives 3.
        while (Arrays.stream(LEVELS[level]).anyMatch(k -> k == kinds.get(pos))) {
            int op = kinds.get(pos++);
            // l and r are fresh copies because the lambda cannot capture left, which the loop
            // reassigns.
            Node l = left, r = binary(level + 1);
            left = (el, en) -> apply(op, l, r, el, en);
        }
        return left;
    }

    private static double apply(int op, Node l, Node r, ModelElement el, Entity en) {
        double a = l.eval(el, en);
        // Any nonzero value counts as true, and the right side is evaluated only when needed, so 0
        // && x never looks up x.
        if (op == OR || op == AND) {
            return (op == OR ? a != 0 || r.eval(el, en) != 0 : a != 0 && r.eval(el, en) != 0) ? 1 : 0;
        }
        double b = r.eval(el, en);
        return switch (op) {
            case PLUS -> a + b;
            case MINUS -> a - b;
            case MULTIPLY -> a * b;
            // Division by zero follows double rules: 1/0 gives Infinity and 0/0 gives NaN.
            case DIVIDE -> a / b;
            case LESS_EQUAL_THEN -> a <= b ? 1 : 0;
            case MORE_EQUAL_THEN -> a >= b ? 1 : 0;
            // Equality is exact, so 0.1 + 0.2 == 0.3 gives 0.
            case EQUAL -> a == b ? 1 : 0;
            case LESS_THEN -> a < b ? 1 : 0;
            case MORE_THEN -> a > b ? 1 : 0;
            // The remaining kinds in LEVELS are the two not-equal spellings.
            default -> a != b ? 1 : 0;
        };
    }

    private Node unary() {
        int k = kinds.get(pos);
        // Unary operators nest and bind tighter than *: --3 is 3 and -2*3 is (-2)*3. NOT and NOT2
        // both give 1 for 0 and 0 for anything else.
        if (k == MINUS || k == NOT || k == NOT2) {
            pos++;
            Node n = unary();
            return k == MINUS ? (el, en) -> -n.eval(el, en) : (el, en) -> n.eval(el, en) == 0 ? 1 : 0;
        }
        return primary();
    }

    private Node primary() {
        int k = kinds.get(pos);
        // The token is consumed before branching, so a bad token is named in the message, e.g. ')'
        // in EXPO().
        String image = images.get(pos++);
        if (k == CONSTANT) {
            // Constants are parsed once here, not at each evaluation.
            double v = Double.parseDouble(image);
            return (el, en) -> v;
        } else if (k == OPEN_PAR) {
            Node n = binary(0);
            expect(CLOSE_PAR);
            return n;
        } else if (k == TNOW) {
            return (el, en) -> el.getTime();
        } else if (k == IDENT) {
            // Names are resolved at every evaluation, so values changed between evaluations are
            // seen.
            return (el, en) -> identifier(image, el, en);
        } else if (k >= RESP_AVG && k <= RESP_COUNT) {
            expect(OPEN_PAR);
            // The name must be a plain identifier; a keyword such as TNOW inside RESP_AVG( ) fails
            // at expect(IDENT).
            String name = images.get(pos);
            expect(IDENT);
            expect(CLOSE_PAR);
            return (el, en) -> response(k, name, el);
        } else if (k >= EXPONENTIAL && k <= DISCRETE) {
            expect(OPEN_PAR);
            List<Node> args = new ArrayList<>(List.of(binary(0)));
            while (kinds.get(pos) == COMMA) {
                pos++;
                args.add(binary(0));
            }
            expect(CLOSE_PAR);
            int arity = ARITY[k - EXPONENTIAL];
            // Arity is checked after all arguments are read: TRIA(1,2) throws "TRIA takes 3
            // arguments", and DISC(0.5) throws the message about pairs.
            if (arity == 0 ? args.size() % 2 != 0 : args.size() != arity) {
                throw error(image + " takes " + (arity == 0 ? "pairs of" : arity) + " arguments");
            }
            return (el, en) -> draw(k, args.stream().mapToDouble(n -> n.eval(el, en)).toArray());
        }
        throw error("unexpected '" + image + "'");
    }

    private double identifier(String name, ModelElement element, Entity entity) {
        // Model variables are searched first, so a variable shadows an entity attribute of the
        // same name; with a null entity, only variables count.
        for (Variable v : element.getModel().getVariables()) {
            if (name.equals(v.getName())) {
                return v.getValue();
            }
        }
        if (entity != null && entity.containsAttribute(name)) {
            return entity.getAttributeValue(name);
        }
        throw error("unknown name " + name);
    }

    private double response(int kind, String name, ModelElement element) {
        Iterator<ModelElement> it = element.getModel().getModelElementIterator();
        while (it.hasNext()) {
            ModelElement e = it.next();
            // The first response with the name wins; its within-replication statistic gives the
            // value, and RESP_COUNT returns the count as a double.
            if (e instanceof ResponseVariable && name.equals(e.getName())) {
                AbstractStatistic s = ((ResponseVariable) e).getWithinReplicationStatistic();
                return switch (kind) {
                    case RESP_AVG -> s.getAverage();
                    case RESP_MIN -> s.getMin();
                    case RESP_MAX -> s.getMax();
                    default -> s.getCount();
                };
            }
        }
        throw error("unknown response " + name);
    }

    /**
     * Draws from the simulation's random numbers. GAMM and WEIB take (scale, shape), LOGN takes
     * (logmean, logsd), DISC takes pairs (cumulative probability, value).
     */
    private static double draw(int kind, double[] a) {
        // A new distribution object is built for each draw over the shared default stream, so
        // every call advances that stream.
        RandomGenerator rng = RNStreamFactory.getDefaultStream();
        return switch (kind) {
            // Apache's ExponentialDistribution takes the mean, so EXPO's argument is the mean.
            case EXPONENTIAL -> new ExponentialDistribution(rng, a[0]).sample();
            case POISSON -> new PoissonDistribution(rng, a[0], PoissonDistribution.DEFAULT_EPSILON,
                    PoissonDistribution.DEFAULT_MAX_ITERATIONS).sample();
            // Apache takes shape before scale for Weibull and Gamma, so the arguments are swapped
            // to accept (scale, shape).
            case WEIBULL -> new WeibullDistribution(rng, a[1], a[0]).sample();
            case NORMAL -> new NormalDistribution(rng, a[0], a[1]).sample();
            case BETA -> new BetaDistribution(rng, a[0], a[1]).sample();
            case GAMMA -> new GammaDistribution(rng, a[1], a[0]).sample();
            case UNIFORM -> new UniformRealDistribution(rng, a[0], a[1]).sample();
            case LOGNORMAL -> new LogNormalDistribution(rng, a[0], a[1]).sample();
            // TRIA takes (min, mode, max).
            case TRIANGULAR -> new TriangularDistribution(rng, a[0], a[1], a[2]).sample();
            default -> {
                double u = rng.nextDouble();
                int i = 0;
                // Pairs are scanned while their cumulative probability is below u, stopping at the
                // last pair, whose value is also returned for any larger u. With DISC(0.3, 10,
                // 1.0, 20), u = 0.2 gives 10, and u = 0.5 steps to i = 2 and gives 20.
                while (i < a.length - 2 && a[i] < u) {
                    i += 2;
                }
                yield a[i + 1];
            }
        };
    }
}
