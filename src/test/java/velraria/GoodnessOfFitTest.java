/*
 * Checks GoodnessOfFit on generated samples by parsing each candidate expression it writes and
 * comparing that candidate's theoretical mean with the sample mean. mean turns the written form
 * back into numbers through EXPR and applies the standard mean formula for the named distribution.
 * The tests then check candidate names, expected-frequency totals, the report text, out-of-range
 * getters and the choice of a best fit on a small sample.
 */
package velraria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mxgraph.util.mxResources;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.math3.special.Gamma;
import org.junit.BeforeClass;
import org.junit.Test;

public class GoodnessOfFitTest {

    /**
     * Groups: 1 an optional location before " + ", 2 an optional scale before "*", 3 the function
     * name, 4 the first parameter, 5 an optional second one; "10.0 + 5.0*BETA(2.0,3.0)" gives
     * 10.0, 5.0, BETA, 2.0 and 3.0.
     */
    private static final Pattern EXPR = Pattern.compile("(?:([\\d.]+) \\+ (?:([\\d.]+)\\*)?)?(\\w+)\\(([\\d.]+),? ?([\\d.]+)?\\)");

    @BeforeClass
    public static void loadBundle() {
        mxResources.add("velraria.resources.i18n.editor");
    }

    /** The mean of an expression as GoodnessOfFit writes it. */
    private static double mean(String expression) {
        Matcher m = EXPR.matcher(expression);
        assertTrue(expression, m.matches());
        // A missing location counts as 0 and a missing scale as 1, so a bare "EXPO(4.3)" has mean
        // 4.3.
        double loc = m.group(1) == null ? 0 : Double.parseDouble(m.group(1));
        double c = m.group(2) == null ? 1 : Double.parseDouble(m.group(2));
        double a = Double.parseDouble(m.group(4));
        double b = m.group(5) == null ? 0 : Double.parseDouble(m.group(5));
        switch (m.group(3)) {
            case "EXPO": case "NORM": return loc + a;
            case "GAMM": return loc + a * b;
            case "LOGN": return loc + Math.exp(a + b * b / 2);
            // Here a is the scale and b the shape: WEIB(2,5) has mean 2·Γ(1.2), about 1.836.
            case "WEIB": return loc + a * Gamma.gamma(1 + 1 / b);
            // Every other name is treated as a scaled beta; for the BETA example above, 10 + 5·2/5
            // = 12.
            default: return loc + c * a / (a + b);
        }
    }

    @Test
    public void readmeExampleGivesCandidatesThatDescribeTheSample() {
        Random r = new Random(7);
        double[][] samples = {new double[200], new double[200]};
        for (int i = 0; i < 200; i++) {
            // By inverse transform, 10 minus 5 times the log of a uniform is 10 plus an
            // exponential of mean 5, so the first sample's mean is near 15; the second is normal
            // with mean 50 and deviation 5.
            samples[0][i] = 10 - 5 * Math.log(1 - r.nextDouble());
            samples[1][i] = 50 + 5 * r.nextGaussian();
        }
        for (double[] sample : samples) {
            double sampleMean = Arrays.stream(sample).average().getAsDouble();
            GoodnessOfFit g = new GoodnessOfFit(sample);
            String[] names = g.getEnabledDistributions();
            assertTrue(Arrays.asList(names).containsAll(Arrays.asList("Beta", "Exponential", "Lognormal", "Normal", "Weibull")));
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], sampleMean, mean(g.getExpression(i)), 0.01);
                // Each candidate's expected counts must add up to more than half of the 200
                // observations.
                assertTrue(names[i], Arrays.stream(g.getExpectedFrequency(i)).sum() > 100);
            }
            String best = g.getExpression(g.getBestDistributionIndex());
            assertTrue(g.toString().startsWith("Expression: " + best + "\np-value: "));
            assertTrue(g.toString().contains("Square Error: "));
        }
        GoodnessOfFit normal = new GoodnessOfFit(samples[1]);
        String expr = normal.getExpression(Arrays.asList(normal.getEnabledDistributions()).indexOf("Normal"));
        Matcher m = EXPR.matcher(expr);
        assertTrue(m.matches());
        // The Normal candidate's parameters must come back near the generating 50 and 5.
        assertEquals(50, Double.parseDouble(m.group(4)), 1);
        assertEquals(5, Double.parseDouble(m.group(5)), 0.7);
    }

    @Test
    public void integerSampleHasNoNormalAndIndexGettersOutOfRangeGiveNothing() {
        Random r = new Random(7);
        double[] sample = new double[30];
        for (int i = 0; i < sample.length; i++) {
            sample[i] = 1 + r.nextInt(10);
        }
        GoodnessOfFit g = new GoodnessOfFit(sample);
        String[] names = g.getEnabledDistributions();
        assertTrue(names.length > 0);
        assertFalse(Arrays.asList(names).contains("Normal"));
        // Lookup by name and by index must agree; a negative index or one past the end gives null
        // frequencies and an empty expression.
        assertArrayEquals(g.getObservedFrequency(0), g.getObservedFrequency(names[0]), 0);
        assertNull(g.getObservedFrequency(names.length));
        assertNull(g.getExpectedFrequency(-1));
        assertEquals("", g.getExpression(names.length));
    }

    @Test
    public void smallSampleWithNoDegreeOfFreedomLeftStillGivesABest() {
        // The 12 values sum to 48, so whichever candidate is best must have mean 4.
        GoodnessOfFit g = new GoodnessOfFit(new double[] { 2, 5, 3, 4, 6, 3, 2, 4, 5, 3, 4, 7 });
        assertTrue(Arrays.asList(g.getEnabledDistributions()).contains("Exponential"));
        assertFalse(Arrays.asList(g.getEnabledDistributions()).contains("Normal"));
        assertEquals(4, mean(g.getExpression(g.getBestDistributionIndex())), 0.01);
    }
}
