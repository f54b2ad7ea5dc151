/*
 * Holds click-scoring parameters with built-in fallbacks. Note that the constructor takes
 * threshold, factor and then sample size. Example: (0, -1, 64) yields threshold 0.12, factor 1.3
 * and sampleSize 64.
 */
package io.bidmachine.rendering.model.engagedclick;

public final class ClickScoreConfig {

    public final int sampleSize;
    public final double threshold;
    public final double factor;

    public ClickScoreConfig(double defaultThreshold, double defaultFactor, int defaultSampleSize) {
        // Non-positive (or NaN) values fall back to the built-in defaults
        this.sampleSize = defaultSampleSize > 0 ? defaultSampleSize : 128;
        this.threshold = defaultThreshold > 0.0 ? defaultThreshold : 0.12;
        this.factor = defaultFactor > 0.0 ? defaultFactor : 1.3;
    }

}
