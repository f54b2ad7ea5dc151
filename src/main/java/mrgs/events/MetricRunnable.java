/*
 * Logs a metric's four integers, puts them into a metric event, and hands a MetricAddTask holding
 * that event to the metrics reporter's executor. The task receives the reporter and the built
 * event, so the recording happens wherever that executor runs it.
 */
package mrgs.events;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;

import app.events.MetricEventBuilder;
import app.metrics.MetricAddTask;
import app.metrics.MetricEvent;
import app.metrics.MetricsReporter;

import java.util.HashMap;
import java.util.Locale;

public final class MetricRunnable implements Runnable {
    public final int metricId;
    public final int value;
    public final int level;
    public final int objectId;

    public MetricRunnable(int metricId, int value, int level, int objectId) {
        this.metricId = metricId;
        this.value = value;
        this.level = level;
        this.objectId = objectId;
    }

    @Override
    public final void run() {
        MRGSLog.vp(String.format(Locale.US, "[METRICS] addMetric(%s, %s, %s, %s)", this.metricId, this.value, this.level, this.objectId));
        MetricEventBuilder builder = new MetricEventBuilder();
        // The builder's params map is filled before build(), so the four values become part of the
        // event.
        HashMap params = (HashMap) builder.params;
        params.put("metricId", this.metricId);
        params.put("value", this.value);
        params.put("level", this.level);
        params.put("objectId", this.objectId);
        MetricEvent event = builder.build();
        MetricsReporter reporter = MetricsReporter.getInstance();
        reporter.executor.execute(new MetricAddTask(reporter, event));

        // The cast requires the service instance to be MRGServiceImpl; any other implementation
        // throws ClassCastException here.
        MRGServiceImpl service = (MRGServiceImpl)MRGService.getInstance();
        // The only effect of these calls is a NullPointerException when service.moduleRegistry is null.
        service.moduleRegistry.getClass();
        service.moduleRegistry.getClass();
    }
}
