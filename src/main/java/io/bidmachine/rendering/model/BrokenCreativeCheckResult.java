package io.bidmachine.rendering.model;

/**
 * The outcome of one algorithm on one snapshot: whether it looks broken, the check that judged
 * it and how long the check took, in ms.
 */
public final class BrokenCreativeCheckResult {

    public final boolean isBroken;
    public final BrokenCreativeSettings sample;
    public final long durationMs;

    public BrokenCreativeCheckResult(boolean isBroken, BrokenCreativeSettings sample, long durationMs) {
        this.isBroken = isBroken;
        this.sample = sample;
        this.durationMs = durationMs;
    }
}
