// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.random.rng;

import org.apache.commons.math3.random.MersenneTwister;
import org.apache.commons.math3.random.RandomGenerator;

/**
 * Holds the one random stream every draw of the simulation uses; Simulation.run reseeds it.
 */
public final class RNStreamFactory {

    private static final RandomGenerator DEFAULT_STREAM = new MersenneTwister();

    private RNStreamFactory() {
    }

    public static RandomGenerator getDefaultStream() {
        return DEFAULT_STREAM;
    }
}
