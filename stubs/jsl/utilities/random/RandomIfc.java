// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.random;

/**
 * A source of random values.
 */
public interface RandomIfc {

    /**
     * A new value at every call.
     */
    double getValue();
}
