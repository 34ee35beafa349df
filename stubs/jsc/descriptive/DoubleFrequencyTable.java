/*
 * Replacement of the jsc statistics library, written from the callers of this project.
 */
package jsc.descriptive;

/**
 * A table of counts of a sample over consecutive bins of equal width.
 */
public abstract class DoubleFrequencyTable {

    /** The lower limit of the first bin. */
    protected double lower;
    /** The width of every bin. */
    protected double width;
    /** The count of values in each bin. */
    protected int[] frequencies;

    /**
     * Returns the count of values in each bin.
     */
    public int[] getFrequencies() {
        return frequencies;
    }

    /**
     * Returns the lower limit of bin i; i equal to the number of bins gives the upper limit of the last.
     */
    public double getBoundary(int i) {
        return lower + i * width;
    }
}
