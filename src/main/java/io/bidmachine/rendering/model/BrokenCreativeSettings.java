package io.bidmachine.rendering.model;

/**
 * One broken-creative check: its algorithm and the threshold that the algorithm's measure is
 * compared with.
 */
public final class BrokenCreativeSettings {

    public final BrokenCreativeAlgorithmType type;
    public final float threshold;

    public BrokenCreativeSettings(BrokenCreativeAlgorithmType type, float threshold) {
        this.type = type;
        this.threshold = threshold;
    }
}
