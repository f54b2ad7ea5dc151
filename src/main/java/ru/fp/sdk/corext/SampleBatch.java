/*
 * Pairs a timestamp with a float array, which is stored as given and not copied.
 */
package ru.fp.sdk.corext;

public final class SampleBatch {

    public final long timestamp;
    public final float[] values;

    public SampleBatch(long timestamp, float[] values) {
        this.timestamp = timestamp;
        this.values = values;
    }
}
