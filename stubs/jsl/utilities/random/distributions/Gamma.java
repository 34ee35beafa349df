// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.random.distributions;

/**
 * The gamma function.
 */
public final class Gamma {

    private Gamma() {
    }

    public static double gammaFunction(double x) {
        return org.apache.commons.math3.special.Gamma.gamma(x);
    }
}
