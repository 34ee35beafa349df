/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

/**
 * A continuous probability distribution.
 */
public interface Distribution {

    /**
     * Returns the probability of a value not greater than x.
     */
    double cdf(double x);
}
