package app.storage;

import android.content.Context;

/**
 * Where MetricsReporter keeps its unsent metric events: the "mrgs_metric_event_storage"
 * preferences of this context. Readers and writers of that file lock this object.
 */
public final class MetricEventStorage {
    public final Object context;

    public MetricEventStorage(Context context) {
        this.context = context.getApplicationContext();
    }
}
