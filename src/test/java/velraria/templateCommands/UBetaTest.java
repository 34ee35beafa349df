/*
 * Checks the moments, cdf ends, density and inverse of a beta stretched over [10, 20].
 */
package velraria.templateCommands;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UBetaTest {

    @Test
    public void betaIsStretchedOverMinMax() {
        UBeta b = new UBeta(2, 3, 10, 20);
        assertEquals(14, b.mean(), 1e-9);
        assertEquals(4, b.variance(), 1e-9);
        assertEquals(0, b.cdf(10), 1e-9);
        assertEquals(1, b.cdf(20), 1e-9);
        // Beta(2, 3) has density 12·0.5·0.25 = 1.5 at 0.5; dividing by the width 10 gives 0.15.
        assertEquals(0.15, b.pdf(15), 1e-9);
        assertEquals(13, b.inverseCdf(b.cdf(13)), 1e-6);
    }
}
