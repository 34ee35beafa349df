/*
 * Fits several candidate distributions to one sample and ranks them. The constructor estimates
 * each distribution's parameters from sample moments. The Beta fit uses data rescaled to [0,1].
 * The exponential, gamma, lognormal and Weibull fits use data shifted so the minimum sits at 0.5,
 * and the normal fit uses the raw values. Each fit is checked with a chi-squared test against a
 * frequency table, and its name, p-value, squared error, distribution, expression and frequencies
 * are appended to one GoodnessFitTable. After the last fit the table picks the entry with the
 * smallest squared error among those with a nonzero p-value, and the getters read entries by index
 * or name in the order they were added.
 */
package velraria;

import com.mxgraph.util.mxResources;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import jsc.descriptive.DoubleFrequencyTable;
import jsc.descriptive.DoubleTally;
import jsc.descriptive.FrequencyTable;
import jsc.descriptive.MeanVar;
import jsc.descriptive.OrderStatistics;
import jsc.distributions.Beta;
import jsc.distributions.Distribution;
import jsc.distributions.Exponential;
import jsc.distributions.Gamma;
import jsc.distributions.Lognormal;
import jsc.distributions.Normal;
import jsc.distributions.Weibull;
import jsc.goodnessfit.ChiSquaredFitTest;
import jsc.numerical.Function;
import jsc.numerical.Roots;

public class GoodnessOfFit {
	/**
	 * Best distribution chosen at the end of the constructor; it stays null if no fit was
	 * recorded, and cdf depends on it.
	 */
	Distribution distribution;
	GoodnessFitTable rank;
	/**
	 * Holds -1 until a caller sets it through the setter; nothing in this class reads it to pick a
	 * fit.
	 */
	int distributionSelectedIndex = -1;

	/**
	 * Create the goodness of fit using a vector [] of a distribution.
	 */
	public GoodnessOfFit(double[] obs) {
		rank = new GoodnessFitTable();
		DoubleFrequencyTable table = doFrequencyTable(obs, false);

		MeanVar mv = new MeanVar(obs);
		SquaredError sqError = new SquaredError();
		OrderStatistics ord = new OrderStatistics(obs);
		// Minimum and range of the raw data, used only in the Beta expression as minimum +
		// range*BETA(p,q).
		double localization = ord.getMinimum();
		double scale = ord.getMaximum() - ord.getMinimum();
		// This shifted copy, its table and its moments feed the exponential, gamma, lognormal and
		// Weibull fits.
		double[] obsMod = normalizeForLocalization(obs);
		DoubleFrequencyTable tableMod = doFrequencyTable(obsMod, false);
		MeanVar mvMod = new MeanVar(obsMod);
		// Prints three decimals with a period separator whatever the default locale, so 2.5 prints
		// as 2.500.
		DecimalFormat number = new DecimalFormat("0.000");
		number.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));

		// BETA distribution
		obsMod = normalizeForBeta(obs);
		MeanVar mvBeta = new MeanVar(obsMod);
		double x = mvBeta.getMean(), v = mvBeta.getVariance();
		// Beta parameters from moments: with mean x and variance v of the [0,1] data, a =
		// x(1-x)/v, p = x(a-1) and q = (1-x)(a-1). For example, x = 0.5 and v = 0.05 give a = 5
		// and p = q = 2.
		double a = x * (1 - x) / v;
		double p = x * (a - 1), q = (1 - x) * (a - 1);
		// Both shapes are positive only when v < x(1-x). Constant data gives NaN moments, because
		// its range is zero, and also fails this test, so no Beta entry is added.
		if (p > 0 && q > 0) {
			Beta beta = new Beta(p, q);
			ChiSquaredFitTest chi = new ChiSquaredFitTest(doFrequencyTable(obsMod, false), beta, 2);
			// Copies the observed counts into an array of its own, which is stored with the entry.
			double[] obsFreq = new double[chi.getObservedFrequencies().length];

			for (int i = 0; i < chi.getObservedFrequencies().length; i++) {
				obsFreq[i] = chi.getObservedFrequencies()[i];
			}
			// Unlike the other expressions, this one joins unformatted doubles.
			rank.add(
					"Beta",
					chi.getSP(),
					sqError.calculateSquaredError(chi),
					beta,
					localization + " + " + scale + "*BETA(" + p + "," + q + ")",
					obsFreq, chi.getExpectedFrequencies());
		}
		// Exponential

		obsMod = normalizeForLocalization(obs);
		// The fits below are made on the data less (minimum - 0.5), so their expressions add that
		// back.
		localization = localization - 0.5;
		// The parameter is the shifted data's mean, and the test counts one fitted parameter,
		// where the two-parameter fits below pass 2.
		Exponential exp = new Exponential(mvMod.getMean());
		ChiSquaredFitTest chi = new ChiSquaredFitTest(tableMod, exp, 1);
		double[] obsFreq = new double[chi.getObservedFrequencies().length];
		for (int i = 0; i < chi.getObservedFrequencies().length; i++) {
			obsFreq[i] = chi.getObservedFrequencies()[i];
		}
		System.out.println("mean:" + mv.getMean() + " sd:" + mv.getSd());
		rank.add(mxResources.get("Exponential"), chi.getSP(), sqError.calculateSquaredError(chi), exp, number.format(localization)
				+ " + EXPO(" + number.format(mvMod.getMean()) + ")", obsFreq,
				chi.getExpectedFrequencies());

		// GAMMA distribution
		double shape = mvMod.getMean() * mvMod.getMean() / mvMod.getVariance();
		// Gamma moment estimates are shape = mean²/variance and scale = variance/mean, so mean 4
		// and variance 8 give shape 2 and scale 2. Reusing scale here means the raw range is not
		// available below.
		scale = mvMod.getVariance() / mvMod.getMean();
		// The shifted mean is at least 0.5, so only the variance can break this test. A zero
		// variance makes scale 0 and shape infinite, and the gamma fit is skipped.
		if (scale > 0 && shape > 0) {
			Gamma g = new Gamma(scale, shape);
			obsFreq = new double[chi.getObservedFrequencies().length];
			boolean hasZeroFreq = false;
			// These frequencies come from the exponential test still held in chi, on the same
			// shifted table as the gamma test. Gamma is skipped if any of those bins is empty.
			for (int i = 0; i < chi.getObservedFrequencies().length; i++) {
				obsFreq[i] = chi.getObservedFrequencies()[i];
				if (obsFreq[i] == 0) {
					hasZeroFreq = true;
				}
			}
			if (!hasZeroFreq) {
				chi = new ChiSquaredFitTest(tableMod, g, 2);

				rank.add(mxResources.get("Gamma"), chi.getSP(), sqError.calculateSquaredError(chi), g, number.format(localization)
						+ " + " + "GAMM(" + number.format(scale) + "," + number.format(shape) + ")", obsFreq, chi.getExpectedFrequencies());
			}
		}

		// LOGNORMAL distribution
		double mean = mvMod.getMean(), var = mvMod.getVariance();
		// Lognormal parameters matched to the shifted mean m and variance v: logmean =
		// ln(m²/√(v+m²)) and logsd = √ln((v+m²)/m²). For example, m = 1 and v = 3 give about
		// -0.693 and 1.177.
		double logmean = Math.log(mean * mean / Math.sqrt(var + mean * mean));
		double logsd = Math.sqrt(Math.log((var + mean * mean) / (mean * mean)));
		Lognormal lgn = new Lognormal(logmean, logsd);
		chi = new ChiSquaredFitTest(tableMod, lgn, 2);
		obsFreq = new double[chi.getObservedFrequencies().length];

		for (int i = 0; i < chi.getObservedFrequencies().length; i++) {
			obsFreq[i] = chi.getObservedFrequencies()[i];
		}
		rank.add(mxResources.get("Lognormal"), chi.getSP(), sqError.calculateSquaredError(chi), lgn,
				number.format(localization) + " + LOGN(" + number.format(logmean) + "," + number.format(logsd) + ")", obsFreq, chi.getExpectedFrequencies());
		// NORMAL

		table = doFrequencyTable(obs, true);
		boolean checkMidpoint = true;
		boolean checkInt = checkInteger(obs);
		// checkMidpoint ends false when the data are all integers and the table has at least one
		// bin, so the normal fit is tried only for non-integer data.
		for (int i = 0; i < table.getFrequencies().length; i++) {
			if (checkInt) {
				checkMidpoint = false;
			}
		}
		if (checkMidpoint) {
			// Uses the raw sample mean and standard deviation, so the expression carries no shift
			// term.
			Normal normal = new Normal(mv.getMean(), mv.getSd());
			chi = new ChiSquaredFitTest(table, normal, 2);
			obsFreq = new double[chi.getObservedFrequencies().length];
			for (int i = 0; i < chi.getObservedFrequencies().length; i++) {
				obsFreq[i] = chi.getObservedFrequencies()[i];
			}
			rank.add(mxResources.get("Normal"), chi.getSP(), sqError.calculateSquaredError(chi), normal, "NORM(" + number.format(mv.getMean()) + ", "
					+ number.format(mv.getSd()) + ")", obsFreq, chi.getExpectedFrequencies());
		}
		table = doFrequencyTable(obs, false);
		if (checkInteger(obs)) {
		}
		table = doFrequencyTable(obs, false);
		if (checkPositive(obs)) {
		}
		// Rebuilds the table from the shifted data for the Weibull test.
		tableMod = doFrequencyTable(obsMod, false);
		// The root is the Weibull shape k whose coefficient of variation, √(Γ(1+2/k) −
		// Γ(1+1/k)²)/Γ(1+1/k), equals the sample's. A sample CV of 1 gives k = 1, because Γ(3) = 2
		// and Γ(2) = 1.
		Function cvf = new Function() {

			@Override
			public double function(double beta) {
				double g1 = gammaFunction(1 + 2 / beta);
				double g2 = gammaFunction(1 + 1 / beta);

				return Math.sqrt(g1 - g2 * g2) / g2 - cv(mvMod.getMean(), mvMod.getSd());
			}
		};
		try {
			// Bisection over [0, 100] with tolerance 0.001 and at most 100000 iterations. Any
			// exception from the search or from the fit is caught below, and Weibull is then left
			// out of the table.
			shape = Roots.bisection(cvf, 0, 100, 0.001, 100000);
			double g1 = gammaFunction(1 / shape + 1);
			// Scale = mean/Γ(1+1/k); with k = 1 it equals the mean.
			scale = mvMod.getMean() / g1;
			if (scale >= 0 && shape >= 0) {
				Weibull w = new Weibull(scale, shape);
				chi = new ChiSquaredFitTest(tableMod, w, 2);
				obsFreq = new double[chi.getObservedFrequencies().length];
				for (int i = 0; i < chi.getObservedFrequencies().length; i++) {
					obsFreq[i] = chi.getObservedFrequencies()[i];
				}

				rank.add(mxResources.get("Weibull"), chi.getSP(), sqError.calculateSquaredError(chi), w, number.format(localization) + " + WEIB("
						+ number.format(scale) + "," + number.format(shape) + ")", obsFreq, chi.getExpectedFrequencies());
			}
		} catch (Exception e) {
			// CANNOT FIND THE SCALE/SHAPE
		}

		rank.evalBestDistribution();
		distribution = rank.bestDistribution;
	}

	
	//Return the enabled distributions that the data fits. 
	public String[] getEnabledDistributions() {
		// Names are returned in insertion order, which matches the indices the other getters take.
		String dist[] = new String[rank.distributionName.size()];
		for (int i = 0; i < rank.distributionName.size(); i++) {
			dist[i] = rank.distributionName.get(i);
		}
		return dist;
	}

	//Return the index of the distribution selected.
	public int getDistributionSelectedIndex() {
		return this.distributionSelectedIndex;
	}

	//Change the distribution index selected.
	public void setDistributionSelectedIndex(int distributionSelectedIndex) {
		this.distributionSelectedIndex  = distributionSelectedIndex;
	}

	/**
	 * Delegates to the best fit, so the constructor must have chosen one.
	 */
	double cdf(double x) {
		return distribution.cdf(x);
	}

	private FrequencyTable doFrequencyTable(double[] data, boolean midpoint) {
		// Uses ceil(√n) − 1 bins, so 50 values give 7 bins. Integer data with fewer than 15 values
		// gets one bin per value instead.
		int numBins = (int) Math.ceil(Math.sqrt(data.length)) - 1;

		if (checkInteger(data) && data.length < 15) {
			numBins = data.length;
		}
		return new FrequencyTable("ft", numBins, data, midpoint);
	}

	/**
	 * A zero or negative value makes it false; an empty array gives true.
	 */
	private boolean checkPositive(double[] data) {
		for (int i = 0; i < data.length; i++) {
			if (data[i] <= 0)
				return false;
		}
		return true;
	}

	/**
	 * A value counts as an integer when rounding it up leaves it unchanged; an empty array gives
	 * true.
	 */
	private boolean checkInteger(double[] data) {

		for (int i = 0; i < data.length; i++) {

			if (Math.ceil(data[i]) != data[i]) {

				return false;
			}
		}

		return true;
	}

	/**
	 * Γ(x), taken from the JSL library's gamma distribution class.
	 */
	private double gammaFunction(double x) {
		return jsl.utilities.random.distributions.Gamma.gammaFunction(x);
	}

	/**
	 * Maps the data onto [0,1] by (x − min)/(max − min), so {2, 4, 6} becomes {0, 0.5, 1}.
	 * Constant data makes the divisor zero, which yields NaN values.
	 */
	private double[] normalizeForBeta(double[] data) {
		DoubleTally t = new DoubleTally(data);
		double[] dataMod = new double[data.length];
		for (int i = 0; i < data.length; i++) {
			dataMod[i] = data[i] - t.getMin();
		}
		double max = t.getMax() - t.getMin();
		for (int i = 0; i < data.length; i++) {
			dataMod[i] = dataMod[i] / max;
			if (dataMod[i] > 1.0) {
				System.out.println("Error in normalization");
				return null;
			}
		}
		return dataMod;
	}

	/**
	 * Each finite value becomes x − (min − 0.5), so the smallest lands at 0.5 and {3, 5} becomes
	 * {0.5, 2.5}. The else branch keeps a value unchanged only when that difference is not
	 * positive.
	 */
	private double[] normalizeForLocalization(double[] data) {
		DoubleTally t = new DoubleTally(data);
		double[] dataMod = new double[data.length];
		for (int i = 0; i < data.length; i++) {
			if (data[i] - (t.getMin() - 0.5) > 0) {
				dataMod[i] = data[i] - (t.getMin() - 0.5);
			} else {
				dataMod[i] = data[i];
			}
		}
		return dataMod;
	}

	/**
	 * Returns a new array with the same values in the same order.
	 */
	private double[] trim(double[] data) {
		ArrayList<Double> r = new ArrayList<>();

		for (int i = 0; i < data.length; i++) {
			r.add(data[i]);
		}

		double[] ret = new double[r.size()];
		for (int i = 0; i < r.size(); i++)
			ret[i] = r.get(i);
		return ret;
	}

	/**
	 * Coefficient of variation s/x; a zero mean makes it infinite or NaN.
	 */
	private double cv(double x, double s) {
		return s / x;
	}

	
	@Override
	public String toString() {

		// Summarises the best fit; these fields print as null if no fit was recorded.
		return "Expression: " + rank.bestExpression + "\n" + "p-value: " + rank.bestSp + "\n" + "Square Error: " + rank.bestSquaredError + "\n";
	}

	
	public String getOtherDistributions() {
		String out = "";

		for (int i = 0; i < rank.expression.size(); i++) {
			// Skips the best entry, which is recognised because its p-value is the very object
			// stored in bestSp.
			if (rank.spTable.get(i) != rank.bestSp) {
				out = out + "Expression: " + rank.expression.get(i) + "\n" + "p-value: " + rank.spTable.get(i) + "\n" + "Square Error: "
						+ rank.squaredErrorTable.get(i) + "\n\n";
			}
		}
		return out;
	}

	
	public double[] getObservedFrequency(String distributionName) {
		for (int i = 0; i < rank.distributionName.size(); i++) {
			// Returns the first entry with exactly this name, or null if none matches. Every name
			// except Beta is stored as localized by mxResources, so callers must pass that
			// localized text.
			if (distributionName.compareTo(rank.distributionName.get(i)) == 0)
				return rank.observedFreq.get(i);
		}
		return null;
	}

	//Return the observed frequency of an index.
	public double[] getObservedFrequency(int i) {
		// These index getters return null, or an empty string for expressions, instead of throwing
		// when the index is out of range.
		if (i >= 0 && i < rank.observedFreq.size()) {
			return rank.observedFreq.get(i);
		}
		return null;
	}

	//Return the expected frequency of an index.
	public double[] getExpectedFrequency(int i) {
		if (i >= 0 && i < rank.expectedFreq.size())
			return rank.expectedFreq.get(i);

		return null;
	}

	//Return the expression at an index.
	public String getExpression(int i) {
		if (i >= 0 && i < rank.expression.size())
			return rank.expression.get(i);
		return "";
	}

	//Returns the index of the best distribution.
	public int getBestDistributionIndex() {
		// Matches by identity against the stored distribution objects; gives -1 when no best was
		// chosen.
		for (int i = 0; i < rank.distribution.size(); i++) {
			if (distribution == rank.distribution.get(i))
				return i;
		}
		return -1;
	}

	
	/**
	 * Parallel vectors with one slot per recorded fit at the same index, plus the fields copied
	 * from the winning slot.
	 */
	private class GoodnessFitTable {

		Vector<Double> squaredErrorTable;
		Vector<Double> spTable;
		Vector<double[]> observedFreq;
		Vector<double[]> expectedFreq;

		Vector<String> distributionName;
		Vector<String> expression;
		Vector<Distribution> distribution;

		String bestExpression;
		Distribution bestDistribution;
		Double bestSp;
		Double bestSquaredError;

		GoodnessFitTable() {
			squaredErrorTable = new Vector<Double>();
			spTable = new Vector<Double>();
			distributionName = new Vector<String>();
			distribution = new Vector<Distribution>();
			expression = new Vector<String>();
			expectedFreq = new Vector<double[]>();
			observedFreq = new Vector<double[]>();
		}

		/**
		 * Appends to every vector together so that the indices stay aligned.
		 */
		void add(String distName, double sp, double sqerror, Distribution dist, String expr, double[] observedFrequency, double[] expectedFrequency) {
			squaredErrorTable.add(sqerror);
			spTable.add(sp);
			distributionName.add(distName);
			distribution.add(dist);
			expression.add(expr);
			expectedFreq.add(expectedFrequency);
			observedFreq.add(observedFrequency);

			System.out.println(distName + " sp:" + sp + " sq:" + sqerror + ", expr:" + expr);

		}

		void evalBestDistribution() {
			if (distribution.isEmpty()) {
				return;
			}
			// Starts at 1000, above any error SquaredError can return (at most 1), so only the
			// p-value test filters entries. If every p-value is zero, best stays at index 0.
			double min = 1000;
			int best = 0;

			for (int i = 0; i < squaredErrorTable.size(); i++) {
				if (squaredErrorTable.get(i) < min && spTable.get(i) != 0.0) {
					min = squaredErrorTable.get(i);
					best = i;
				}
			}
			bestExpression = expression.elementAt(best);
			bestDistribution = distribution.elementAt(best);
			bestSp = spTable.elementAt(best);
			bestSquaredError = squaredErrorTable.elementAt(best);

		}

	}

	/**
	 * Mean over all bins of the squared difference between observed and expected proportions.
	 */
	private class SquaredError {

		double calculateSquaredError(ChiSquaredFitTest chiSquared) {

			double sum = 0;
			double sumOfObservedFrequency = 0;
			double sumOfExpectedFrequency = 0;

			// Totals come first so that each bin can be turned into a share of its own total.
			for (int i = 0; i < chiSquared.getNumberOfBins(); i++) {
				sumOfObservedFrequency += chiSquared.getObservedFrequency(i);
				sumOfExpectedFrequency += chiSquared.getExpectedFrequency(i);
			}

			for (int i = 0; i < chiSquared.getNumberOfBins(); i++) {
				double relativeObservedFrequency = (chiSquared.getObservedFrequency(i)) / sumOfObservedFrequency;
				double relativeExpectedFrequency = (chiSquared.getExpectedFrequency(i)) / sumOfExpectedFrequency;

				double sq = relativeObservedFrequency - relativeExpectedFrequency;
				sq = sq * sq;
				sum = sum + sq;
			}
			// For example, observed {6, 4} against expected {5, 5} gives differences of 0.1 and
			// squares of 0.01 each. Their sum is 0.02, and dividing by 2 bins gives 0.01.
			return sum / chiSquared.getNumberOfBins();

		}
	}

}
