/*
 * Checks Expression.evaluate on plain text with no model context: operator precedence, comparison
 * and logic results, the distribution functions GoodnessOfFit writes, error messages and cached
 * parsing. meanVar estimates the mean and variance of a random expression from 40000 draws.
 */
package velraria.javacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mxgraph.util.mxResources;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import velraria.GoodnessOfFit;

public class ExpressionTest {

    private static double eval(String text) {
        // Null for both context arguments, so only literals, operators and functions are
        // evaluated.
        return Expression.evaluate(text, null, null);
    }

    private static double[] meanVar(String text) {
        double s = 0, s2 = 0;
        int n = 40000;
        for (int i = 0; i < n; i++) {
            double x = eval(text);
            s += x;
            s2 += x * x;
        }
        // Population variance, as the mean of squares minus the squared mean.
        return new double[]{s / n, s2 / n - (s / n) * (s / n)};
    }

    @Test
    public void precedenceComparisonAndLogic() {
        assertEquals(6, eval("2*(1+2)"), 0);
        // Reads as 1 - 6 + (8/-8)·0 - (10/5)·-(-0) = -5; unary minus binds only to the term after
        // it.
        assertEquals(-5, eval("1 - 2*3 + 8/-(4+4)*0 - 10/5*-(-0)"), 0);
        assertEquals(0.5, eval("-2 + 5 / 2"), 0);
        assertEquals(1.5e-3, eval(".5E-3*3"), 1e-15);
        // Comparisons give 1 or 0, <> means the same as !=, and a trailing newline is accepted.
        assertEquals(1, eval("1+1 == 2 && 3 <= 3 && 4 >= 5 - 1 && 1 < 2 && 2 > 1 && 1 != 2 && 1 <> 2\n"), 0);
        assertEquals(0, eval("1 == 2 || 2 < 1 || !1 || ~(3 > 2)"), 0);
        assertEquals(1, eval("0 || 2 && !0"), 0);
        assertEquals(2, eval("(1 < 2) + (2 == 2)"), 0);
    }

    @Test
    public void goodnessOfFitStrings() {
        double[] mv = meanVar("0.500 + EXPO(4.321)");
        assertEquals(4.821, mv[0], 0.1);
        mv = meanVar("NORM(50.000, 5.000)");
        assertEquals(50, mv[0], 0.1);
        assertEquals(25, mv[1], 1);
        mv = meanVar("10.000 + GAMM(0.500,8.000)");
        // GAMM takes scale then shape: mean 0.5·8 = 4, variance 8·0.25 = 2.
        assertEquals(14, mv[0], 0.05);
        assertEquals(2, mv[1], 0.1);
        assertEquals(10 + 2 * 0.9181687, meanVar("10.000 + WEIB(2.000,5.000)")[0], 0.02);
        assertEquals(Math.exp(0.125), meanVar("0.000 + LOGN(0.000,0.500)")[0], 0.02);
        mv = meanVar("10.0 + 5.0*BETA(2.0,3.0)");
        assertEquals(12, mv[0], 0.05);
        // Beta(2,3) has mean 0.4 and variance 0.04; the scale of 5 makes them 2 and 1.
        assertEquals(25 * 0.04, mv[1], 0.05);
        assertEquals(2, meanVar("UNIF(1, 3)")[0], 0.02);
        assertEquals(2, meanVar("TRIA(0, 1, 5)")[0], 0.03);
        assertEquals(3, meanVar("POIS(3)")[0], 0.05);
        // Read as cumulative-probability and value pairs: 0.25·1 + 0.75·5 = 4.
        assertEquals(4, meanVar("DISC(0.25, 1, 1.0, 5)")[0], 0.05);

        mxResources.add("velraria.resources.i18n.editor");
        Random r = new Random(3);
        double[] sample = new double[200];
        for (int i = 0; i < sample.length; i++) {
            sample[i] = 10 - 5 * Math.log(1 - r.nextDouble());
        }
        GoodnessOfFit g = new GoodnessOfFit(sample);
        for (int i = 0; i < g.getEnabledDistributions().length; i++) {
            // The draws of each fitted candidate must average close to the sample's own mean.
            assertEquals(g.getExpression(i), Arrays.stream(sample).average().getAsDouble(), meanVar(g.getExpression(i))[0], 0.75);
        }
    }

    @Test
    public void errorsNameTheExpression() {
        // Syntax errors, wrong argument counts or kinds and an unknown character each must throw,
        // quoting the whole text.
        for (String bad : new String[]{"2 +", "(1", "1 2", "2 = 3", "EXPO(1, 2)", "DISC(0.5)", "RESP_AVG(3)", "$"}) {
            try {
                eval(bad);
                fail(bad);
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("\"" + bad + "\""));
            }
        }
    }

    @Test
    public void cachedExpressionsStillDrawAnew() {
        double a = eval("EXPO(1)");
        // Repeating the same text must still draw a new value, both before and after the cache is
        // cleared.
        assertNotEquals(a, eval("EXPO(1)"), 0);
        Expression.clearExpressionCache();
        assertNotEquals(a, eval("EXPO(1)"), 0);
        assertEquals(6, eval("2*(1+2)"), 0);
    }
}
