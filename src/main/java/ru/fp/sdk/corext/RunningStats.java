/*
 * Keeps streaming statistics over double samples without storing them all: extremes, an
 * incremental mean and population variance, the maximum of the first five samples, the maximum
 * from the sixth sample onward, and small rings of recent values and recent maxima. snapshot packs
 * seven rounded figures into a DoubleRecord7, or returns null before any sample.
 */
package ru.fp.sdk.corext;

import java.util.Arrays;

public class RunningStats {

    public double max = -1.7976931348623157E308d;

    public double min = Double.MAX_VALUE;

    public double earlyMax = -1.7976931348623157E308d;

    public double recentMax = -1.7976931348623157E308d;

    public double mean;

    public double variance;

    public int count;

    /**
     * Ring of the last five samples; unused slots keep the lowest double, so they never win the
     * maximum in snapshot.
     */
    public final double[] valueWindow = new double[5];

    public final double[] maxHistory = new double[6];

    public RunningStats() {
        Arrays.fill(this.valueWindow, -1.7976931348623157E308d);
        Arrays.fill(this.maxHistory, 0.0d);
    }

    public EventMarker snapshot() {
        EventMarker result;
        if (this.count == 0) {
            return null;
        }
        double windowMax = -1.7976931348623157E308d;
        for (double v : this.valueWindow) {
            if (v > windowMax) {
                windowMax = v;
            }
        }
        int total = this.count;
        double[] history = this.maxHistory;
        // Reads slot count % 6, the one the next sample would overwrite, which holds recentMax
        // from six samples back; with count 7 it reads slot 1, which is never written, and yields
        // 0.
        double historyValue = history[total % history.length];
        // Rounding can leave the variance slightly below zero, so its absolute value is taken
        // before the square root.
        double dSqrt = Math.sqrt(Math.abs(this.variance));
        int zero = RoundingUtil.ZERO;
        double dRoundToFourPlaces = RoundingUtil.roundToFourPlaces(this.max);
        double dRoundToFourPlaces2 = RoundingUtil.roundToFourPlaces(this.earlyMax);
        double dRoundToFourPlaces3 = RoundingUtil.roundToFourPlaces(historyValue);
        double dRoundToFourPlaces4 = RoundingUtil.roundToFourPlaces(windowMax);
        double dRoundToFourPlaces5 = RoundingUtil.roundToFourPlaces(this.min);
        double dRoundToFourPlaces6 = RoundingUtil.roundToFourPlaces(this.mean);
        double dRoundToFourPlaces7 = RoundingUtil.roundToFourPlaces(dSqrt);
        result = new DoubleRecord7(
            dRoundToFourPlaces,
            dRoundToFourPlaces2,
            dRoundToFourPlaces3,
            dRoundToFourPlaces4,
            dRoundToFourPlaces5,
            dRoundToFourPlaces6,
            dRoundToFourPlaces7);
        return result;
    }

    public void addSample(double value) {
        int index = this.count;
        int newCount = index + 1;
        this.count = newCount;
        if (value > this.max) {
            this.max = value;
        }
        if (value < this.min) {
            this.min = value;
        }
        if (newCount <= 5 && value > this.earlyMax) {
            this.earlyMax = value;
        }
        double[] window = this.valueWindow;
        window[index % window.length] = value;
        if (newCount > 5) {
            if (value > this.recentMax) {
                this.recentMax = value;
            }
            double[] history = this.maxHistory;
            history[index % history.length] = this.recentMax;
        }
        double oldMean = this.mean;
        double total = newCount;
        // Example: after samples 2 and then 4, index is 1, the mean becomes (1·2 + 4)/2 = 3, the
        // sum of squares 16 + (4 + 0)·1 = 20, and the variance 20/2 − 9 = 1.
        double newMean = ((((double) index) * oldMean) + value) / total;
        // Adding mean² to the variance and multiplying by the old count recovers the sum of
        // squares of all earlier samples, so no sample list is kept.
        double sumSquares = (value * value) + (((oldMean * oldMean) + this.variance) * ((double) index));
        this.mean = newMean;
        this.variance = (sumSquares / total) - (newMean * newMean);
    }
}
