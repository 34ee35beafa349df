// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.random.distributions;

import jsl.utilities.random.RandomIfc;

/**
 * A probability distribution that draws its values from the default stream.
 */
public interface DistributionIfc extends RandomIfc {
}
