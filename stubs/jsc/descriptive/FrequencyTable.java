/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.descriptive;

/**
 * Counts a sample over bins of equal width covering its range.
 */
public class FrequencyTable extends DoubleFrequencyTable {

    /**
     * Creates the table. With midpoint the bins are shifted by half a width so that the smallest and
     * the largest values fall on the midpoints of the first and the last bins.
     */
    public FrequencyTable(String name, int bins, double[] data, boolean midpoint) {
        DoubleTally t = new DoubleTally(data);
        double range = t.getMax() - t.getMin();
        width = midpoint ? range / (bins - 1) : range / bins;
        lower = midpoint ? t.getMin() - width / 2 : t.getMin();
        frequencies = new int[bins];
        for (double x : data) {
            int i = (int) Math.floor((x - lower) / width);
            frequencies[Math.max(0, Math.min(bins - 1, i))]++;
        }
    }
}
