/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.distributions;

/**
 * Base of the distributions defined outside this library.
 */
public abstract class AbstractDistribution implements Distribution {

    /**
     * Returns the density at x.
     */
    public abstract double pdf(double x);

    /**
     * Returns the value whose cdf is p.
     */
    public abstract double inverseCdf(double p);

    public abstract double mean();

    public abstract double variance();
}
