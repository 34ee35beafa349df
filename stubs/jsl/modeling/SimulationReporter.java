// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling;

import java.util.Iterator;

import jsl.modeling.elements.variable.Counter;
import jsl.modeling.elements.variable.ResponseVariable;
import jsl.utilities.statistic.AbstractStatistic;

/**
 * Writes the across-replication statistics of every response (ResponseVariable or Counter) of a
 * simulation's model.
 */
public class SimulationReporter {

    private static final String CSV_HEADER = "SimName,ModelName,ExpName,ResponseType,ResponseID,ResponseName,"
            + "StatName,Count,Average,StdDev,StdErr,HalfWidth,ConfLevel,Minimum,Maximum";

    private final Simulation mySimulation;

    SimulationReporter(Simulation simulation) {
        mySimulation = simulation;
    }

    /**
     * Makes later runs of the simulation log the across-replication CSV after each replication.
     */
    public void turnOnReplicationCSVStatisticReporting() {
        mySimulation.myReplicationCSVReporting = true;
    }

    /**
     * A text table: one line per response with count, average, standard deviation, 95% half
     * width, minimum and maximum.
     */
    public String getAcrossReplicationStatistics() {
        StringBuilder sb = new StringBuilder();
        sb.append("Across Replication Statistics of ").append(mySimulation.getName()).append("\n");
        sb.append(String.format("%-45s %8s %12s %12s %12s %12s %12s%n", "Name", "Count", "Average", "Std. Dev.",
                "Half-width", "Minimum", "Maximum"));
        Iterator<ModelElement> it = mySimulation.getModel().getModelElementIterator();
        while (it.hasNext()) {
            AbstractStatistic s = acrossStatistic(it.next());
            if (s != null) {
                sb.append(String.format("%-45s %8.0f %12.4f %12.4f %12.4f %12.4f %12.4f%n", s.getName(),
                        s.getCount(), s.getAverage(), s.getStandardDeviation(), s.getHalfWidth(), s.getMin(),
                        s.getMax()));
            }
        }
        return sb.toString();
    }

    /**
     * A header line, then one row per response. Columns: 0 simulation, 1 model, 2 experiment,
     * 3 response type, 4 response id, 5 response name, 6 statistic name, 7 count, 8 average,
     * 9 standard deviation, 10 standard error, 11 95% half width, 12 confidence level, 13 minimum,
     * 14 maximum. Numbers use '.'; an undefined value (e.g. the deviation of one observation) is
     * an empty column.
     */
    public StringBuilder getAcrossReplicationCSVStatistics() {
        StringBuilder sb = new StringBuilder(CSV_HEADER).append("\n");
        Model m = mySimulation.getModel();
        Iterator<ModelElement> it = m.getModelElementIterator();
        while (it.hasNext()) {
            ModelElement e = it.next();
            AbstractStatistic s = acrossStatistic(e);
            if (s == null) {
                continue;
            }
            String type = (e instanceof Counter) ? "COUNTER" : ((ResponseVariable) e).getResponseType();
            double se = s.getStandardDeviation() / Math.sqrt(s.getCount());
            sb.append(mySimulation.getName()).append(',').append(m.getName()).append(',')
                    .append(mySimulation.getExperiment().getName()).append(',').append(type).append(',')
                    .append(e.getId()).append(',').append(e.getName()).append(',').append(s.getName()).append(',')
                    .append(s.getCount()).append(',').append(number(s.getAverage())).append(',')
                    .append(number(s.getStandardDeviation())).append(',').append(number(se)).append(',')
                    .append(number(s.getHalfWidth())).append(",0.95,").append(number(s.getMin())).append(',')
                    .append(number(s.getMax())).append("\n");
        }
        return sb;
    }

    private static AbstractStatistic acrossStatistic(ModelElement e) {
        if (e instanceof ResponseVariable) {
            return ((ResponseVariable) e).getAcrossReplicationStatistic();
        }
        if (e instanceof Counter) {
            return ((Counter) e).getAcrossReplicationStatistic();
        }
        return null;
    }

    private static String number(double x) {
        return (Double.isNaN(x) || Double.isInfinite(x)) ? "" : Double.toString(x);
    }
}
