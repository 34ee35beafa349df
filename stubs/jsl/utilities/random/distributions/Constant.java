// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.utilities.random.distributions;

/**
 * A distribution that always gives the same value.
 */
public class Constant implements DistributionIfc {

    private final double myValue;

    public Constant(double value) {
        myValue = value;
    }

    @Override
    public double getValue() {
        return myValue;
    }
}
