/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.numerical;

/**
 * Roots of functions.
 */
public class Roots {

    /**
     * Finds by bisection a root of f in [a, b] within tol. The sign is compared with f(b) only, so f
     * need not be defined at a.
     */
    public static double bisection(Function f, double a, double b, double tol, int maxIterations) {
        double fb = f.function(b);
        for (int i = 0; i < maxIterations; i++) {
            double m = (a + b) / 2;
            if (b - a < tol) {
                return m;
            }
            double fm = f.function(m);
            if (fm * fb > 0) {
                b = m;
                fb = fm;
            } else {
                a = m;
            }
        }
        throw new ArithmeticException("No root found in " + maxIterations + " iterations");
    }
}
