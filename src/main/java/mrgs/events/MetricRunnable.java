package mrgs.events;

import com.applovin.impl.adview.u_2;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;

import metrics.MetricBuilder;
import app.metrics.MetricEvent;
import app.metrics.MetricsReporter;

import java.util.HashMap;
import java.util.Locale;

/**
 * Logs one metric of four integers, builds an event from them and hands it to the reporter's
 * executor.
 */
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
        MetricBuilder builder = new MetricBuilder();
        HashMap params = (HashMap) builder.params;
        u_2.v(this.metricId, params, "metricId", this.value, "value");
        u_2.v(this.level, params, "level", this.objectId, "objectId");
        MetricEvent event = builder.build();
        MetricsReporter reporter = MetricsReporter.getInstance();
        // The event is reported asynchronously, so run() returns before it is handled.
        reporter.executor.execute(new ru.evtatia.sdk.auth.socialAccounts.esia.a_2(3, reporter, event));

        MRGServiceImpl service = (MRGServiceImpl)MRGService.getInstance();
        // The only effect of these calls is a NullPointerException when service.moduleRegistry is null.
        service.moduleRegistry.getClass();
        service.moduleRegistry.getClass();
    }
}
