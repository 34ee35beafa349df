/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.numerical;

/**
 * A real function of one variable.
 */
public interface Function {

    double function(double x);
}
