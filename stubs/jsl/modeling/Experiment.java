// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling;

/**
 * The run parameters of a Simulation.
 */
public class Experiment {

    private final String myName;
    int myNumberOfReplications = 1;
    double myLengthOfReplication = Double.POSITIVE_INFINITY;
    double myLengthOfWarmUp;

    Experiment(String name) {
        myName = name;
    }

    public String getName() {
        return myName;
    }

    public int getNumberOfReplications() {
        return myNumberOfReplications;
    }

    public double getLengthOfReplication() {
        return myLengthOfReplication;
    }

    public double getLengthOfWarmUp() {
        return myLengthOfWarmUp;
    }
}
