/*
 * Accumulates sensor samples into per-index RunningStats tracks held in state flows. The same
 * flows also hold a sample counter, the timestamp of the last accepted sample and a running mean
 * of the gaps between samples. dispatch branches on $switchIndex: index 1 also feeds the vector
 * length of three-value samples into the fourth track, and every other index only calls update.
 * update drops any sample whose timestamp is below throttleInterval's value.
 */
package ru.fp.sdk.corext;

import kotlinx.coroutines.flow.u0_2;

public final class MotionTracker {
    public boolean running;
    public final int $switchIndex;
    public final TrackerContext context;
    public final SessionToken3 listener;
    /**
     * Counts the samples accepted by update; it is incremented with a compare-and-set retry loop.
     */
    public final u0_2 sampleCount;
    public final u0_2 throttleInterval;
    /**
     * Holds the timestamp of the most recently accepted sample, not the first one.
     */
    public final u0_2 startTimestamp;
    /**
     * Holds the running mean of the gaps between consecutive accepted samples.
     */
    public final u0_2 timeDeltas;
    /**
     * Holds one RunningStats per value index: value i goes to track i. For index 1, this array
     * needs at least four tracks because index 3 is read.
     */
    public final u0_2 activeSensors;

    public MotionTracker(TrackerContext trackerContext, long j, RunningStats[] sensorTracks,
                         SessionToken3 sessionToken3, int i) {
        this.$switchIndex = i;
        this.context = trackerContext;
        this.listener = sessionToken3;
        this.sampleCount = kotlinx.coroutines.flow.j_2.c(0);
        this.throttleInterval = kotlinx.coroutines.flow.j_2.c(j);
        this.startTimestamp = kotlinx.coroutines.flow.j_2.c(0L);
        this.timeDeltas = kotlinx.coroutines.flow.j_2.c(0.0F);
        this.activeSensors = kotlinx.coroutines.flow.j_2.c(sensorTracks);
    }

    public void dispatch(long timestamp, float[] values) {
        switch (this.$switchIndex) {
            case 1:
                // Only three-value samples at or after the threshold pass here, and update repeats
                // the same threshold check.
                if (timestamp >= ((Number) this.throttleInterval.getValue()).longValue() && values.length == 3) {
                    update(timestamp, values);

                    // The fourth track receives the Euclidean length; for example, values 3, 4, 0
                    // give sqrt(0 + 16 + 9) = 5.
                    RunningStats runningStats = ((RunningStats[]) this.activeSensors.getValue())[3];
                    float x = values[0];
                    float y = values[1];
                    float z = values[2];

                    runningStats.addSample(Math.sqrt(z * z + (y * y + x * x)));
                }
                return;

            default:
                update(timestamp, values);
                return;
        }
    }

    public final void update(long j, float[] newValues) {
        if (j < ((Number) this.throttleInterval.getValue()).longValue()) {
            return;
        }
        // A sample longer than the track array raises ArrayIndexOutOfBoundsException before the
        // counter or the timestamps change.
        int length = newValues.length;
        for (int i = 0; i < length; i++) {
            ((RunningStats[]) this.activeSensors.getValue())[i].addSample(newValues[i]);
        }

        u0_2 count;
        Object value;
        // Retries the compare-and-set until the increment lands, so each concurrent caller is
        // counted exactly once.
        do {
            count = this.sampleCount;
        } while (!count.i(value = count.getValue(), ((Number) value).intValue() + 1));
        int intValue = ((Number) count.getValue()).intValue();
        u0_2 lastTimestamp = this.startTimestamp;
        // Only from the second sample on is there a previous timestamp to measure a gap from.
        if (intValue > 1) {
            // Running mean of the gap between consecutive samples
            u0_2 deltas;
            Object previousDelta;
            // With n samples there are n − 1 gaps, so the new mean is (old mean × (n − 2) + gap) /
            // (n − 1). For example, n = 3, old mean 10 and gap 16 give (10 + 16) / 2 = 13; at n =
            // 2 the mean is just the first gap.
            do {
                deltas = this.timeDeltas;
            } while (!deltas.i(previousDelta = deltas.getValue(),
                    (((Number) previousDelta).floatValue() * (((Number) count.getValue()).intValue() - 2)
                    + (j - ((Number) lastTimestamp.getValue()).longValue()))
                    / (((Number) count.getValue()).intValue() - 1)));
        }
        Long l = j;
        // The timestamp is stored after the mean is updated, so the gap above is measured from the
        // previous sample.
        lastTimestamp.k(null, l);
    }
}
