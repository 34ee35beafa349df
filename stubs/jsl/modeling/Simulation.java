// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling;

import java.util.logging.Logger;

import jsl.utilities.random.rng.RNStreamFactory;

/**
 * A model with its experiment. run() makes the replications, one after the other.
 */
public class Simulation {

    /**
     * The seed the default random stream gets at the start of every run.
     */
    public static final long SEED = 12345L;

    private static final Logger LOGGER = Logger.getLogger(Simulation.class.getName());

    private final String myName;
    private final Model myModel;
    private final Experiment myExperiment;
    private boolean myEnded;
    private boolean myLogReport;
    boolean myReplicationCSVReporting;

    public Simulation(String name) {
        myName = name;
        myModel = new Model(this, name + " Model");
        myExperiment = new Experiment(name);
    }

    public Model getModel() {
        return myModel;
    }

    public Experiment getExperiment() {
        return myExperiment;
    }

    public void setNumberOfReplications(int n) {
        myExperiment.myNumberOfReplications = n;
    }

    public void setLengthOfReplication(double length) {
        myExperiment.myLengthOfReplication = length;
    }

    public void setLengthOfWarmUp(double length) {
        myExperiment.myLengthOfWarmUp = length;
    }

    /**
     * Reseeds the default stream, then runs the replications until all are done or end() is
     * called. A replication cut short by end() adds nothing to the across-replication statistics.
     */
    public void run() {
        myEnded = false;
        RNStreamFactory.getDefaultStream().setSeed(SEED);
        myModel.beforeExperimentAll();
        for (int r = 1; r <= myExperiment.myNumberOfReplications && !myEnded; r++) {
            if (myModel.runReplication(myExperiment.myLengthOfReplication, myExperiment.myLengthOfWarmUp)) {
                if (myLogReport) {
                    LOGGER.info(myName + ": replication " + r + " ended at " + myModel.getTime());
                }
                if (myReplicationCSVReporting) {
                    LOGGER.info(new SimulationReporter(this).getAcrossReplicationCSVStatistics().toString());
                }
            }
        }
    }

    /**
     * Stops the run: no further event or replication is executed.
     */
    public void end() {
        myEnded = true;
    }

    public boolean isEnded() {
        return myEnded;
    }

    /**
     * Makes later runs log the end of each replication.
     */
    public void turnOnLogReport() {
        myLogReport = true;
    }

    public SimulationReporter makeSimulationReporter() {
        return new SimulationReporter(this);
    }

    public String getName() {
        return myName;
    }
}
