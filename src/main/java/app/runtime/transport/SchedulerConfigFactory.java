/*
 * Supplies either the upload schedule or a single-thread executor, depending on kind. Kind 0 maps
 * each Priority to a ScheduleEntry and builds the config only when every Priority value has an
 * entry. Any other kind wraps a new single-thread executor.
 */
package app.runtime.transport;

import app.dispatch3.ThrowingPredicate;
import app.tasks.ScheduleConfig;
import app.tasks.ScheduleEntry;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;

import executors.ExecutorWrapper;

import fingerprint.collect.PipelineFunctions;

import di.ScopedProviderBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import timing.ClockSource;

public final class SchedulerConfigFactory implements ScopedProviderBinding {
    public final int kind;

    public SchedulerConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ClockSource clockSource = new ClockSource(21);
                // DEFAULT gets 30,000 ms and 86,400,000 ms (one day), and HIGHEST gets 1,000 ms
                // and one day. VERY_LOW gets one day for both, plus the DEVICE_IDLE flag, which
                // the other two lack.
                HashMap entries = new HashMap();
                Set noFlags = Collections.EMPTY_SET;
                if (noFlags == null) {
                    ThrowingPredicate.throwNullPointer("Null flags");
                    return null;
                }
                ScheduleEntry defaultEntry = new ScheduleEntry(30000L, 86400000L, noFlags);
                entries.put(Priority.DEFAULT, defaultEntry);
                if (noFlags == null) {
                    ThrowingPredicate.throwNullPointer("Null flags");
                    return null;
                }
                ScheduleEntry highestEntry = new ScheduleEntry(1000L, 86400000L, noFlags);
                entries.put(Priority.HIGHEST, highestEntry);
                if (noFlags != null) {
                    Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig$Flag.DEVICE_IDLE)));
                    if (idleFlags != null) {
                        ScheduleEntry veryLowEntry = new ScheduleEntry(86400000L, 86400000L, idleFlags);
                        entries.put(Priority.VERY_LOW, veryLowEntry);
                        // A Priority value without an entry makes this check fail through
                        // throwIllegalState, so each new priority needs an entry above.
                        if (entries.keySet().size() < Priority.values().length) {
                            PipelineFunctions.throwIllegalState("Not all priorities have been configured");
                            return null;
                        }
                        new HashMap();
                        return new ScheduleConfig(clockSource, entries);
                    }
                    ThrowingPredicate.throwNullPointer("Null flags");
                    return null;
                }
                ThrowingPredicate.throwNullPointer("Null flags");
                return null;
            default:
                // Every call creates a new executor with its own thread.
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 2);
        }
    }
}
