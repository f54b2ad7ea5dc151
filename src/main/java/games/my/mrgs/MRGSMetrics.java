package games.my.mrgs;

import androidx.annotation.NonNull;

import app.integration.BillingHintCheck;
import app.integration.IntegrationChecker;
import app.metrics.MetricEvent;
import app.metrics.MetricsReporter;

import requests.BaseRequest;

import games.my.mrgs.internal.SendingBufferAddTask;
import games.my.mrgs.internal.TransferManager;
import games.my.mrgs.internal.api.HttpRequest;

import java.util.HashMap;
import java.util.Locale;

import app.events.MetricEventBuilder;
import app.metrics.MetricAddTask;

import mrgs.events.CustomPurchaseEvent;
import mrgs.events.GooglePurchaseEvent2;
import mrgs.events.MetricRunnable;

import util.StringUtils;

/**
 * Static entry points for reporting metrics and purchases.
 */
public final class MRGSMetrics {

    public static final int APP_RUN = -1;

    public static final int APP_RUN_REG_OBJECT = 1;

    /**
     * Application is opened from background
     * */
    public static final int APP_RUN_RESUME_OBJECT = 2;

    /**
     * Application is started from scratch
     * */
    public static final int APP_RUN_CLEAN_START_OBJECT = 3;

     /**
     * Notification is shown
     * */
    public static final int NOTIFICATION_SHOW = -6;

    /**
     * Notification is clicked
     * */
    public static final int NOTIFICATION_CLICK = -7;

    /**
     * Add metric with level 0 and object zero
     *
     * @param metricCode MRGS Metric code
     * @param value Incremental value
     * */
    public static void addMetric(final int metricCode, final int value) {
        addMetric(metricCode, value, 0, 0);
    }

    /**
     * Add metric with level and object 0
     *
     * @param metricCode MRGS Metric code
     * @param value Incremental value
     * @param level MRGS Metric level
     * */
    public static void addMetric(final int metricCode, final int value, final int level) {
        addMetric(metricCode, value, level, 0);
    }

    /**
     * Add metric with level and object
     *
     * @param metricCode MRGS Metric code
     * @param value Incremental value
     * @param level MRGS Metric level
     * @param objectId MRGS Metric object id
     * */
    public static void addMetric(final int metricCode, final int value, final int level, final int objectId) {
        // Integer codes go through MetricRunnable. String codes below build a MetricEvent instead.
        StringUtils.execute(new MetricRunnable(metricCode, value, level, objectId));
    }

    /**
     * Add metric with level 0 and object zero
     *
     * @param metricCode MRGS Metric code
     * */
    public static void addMetric(final int metricCode) {
        addMetric(metricCode, 1, 0, 0);
    }


    // ---------------
    // MRGSMetrics.addMetric(String metricCode)
    //
    public static void addMetric(final String metricCode) {
        addMetric(metricCode, 1, 0, 0);
    }


    // ---------------
    // MRGSMetrics.addMetric(String metricCode, int value);
    //
    public static void addMetric(final String metricCode, final int value) {
        addMetric(metricCode, value, 0, 0);
    }


    // ---------------
    // MRGSMetrics.addMetric(String metricCode, int value, int level)
    //
    public static void addMetric(final String metricCode, final int value, final int level) {
        addMetric(metricCode, value, level, 0);
    }


    // ---------------
    // MRGSMetrics.addMetric(String metricCode, int value, int level, int objectId)
    //
    public static void addMetric(final String metricCode, final int value, final int level, final int objectId) {
        // A fixed locale keeps %d digits the same on every device language.
        Locale locale = Locale.US;
        MRGSLog.logVerbose("[METRICS]" + " " + String.format(locale, "addMetric(%s, %s, %d, %d)", metricCode, value, level, objectId));

        // Metrics module
        MetricEventBuilder builder = new MetricEventBuilder();
        // The four values are stored under fixed keys, which the built event carries.
        HashMap params = (HashMap) builder.params;
        params.put("metricCode", metricCode);
        params.put("value", value);
        params.put("level", level);
        params.put("objectId", objectId);
        MetricEvent event = builder.build();
        MetricsReporter reporter = MetricsReporter.getInstance();
        reporter.executor.execute(new MetricAddTask(reporter, event));
    }


    // ---------------
    // MRGSMetrics.addPurchase(MRGSPurchaseEvent purchaseEvent)
    //
    public static void addPurchase(@NonNull final MRGSPurchaseEvent purchaseEvent) {
        // Any failure while dispatching the purchase is logged and never reaches the caller.
        MRGSLog.function();

        try {
            // send to Metric Service server
            if (purchaseEvent instanceof CustomPurchaseEvent) {
                CustomPurchaseEvent customPurchaseEvent = (CustomPurchaseEvent)purchaseEvent;
                MetricsReporter.getInstance().sendMetrics(customPurchaseEvent.customData);
            }
            else if (purchaseEvent instanceof GooglePurchaseEvent2) {
                GooglePurchaseEvent2 p2 = (GooglePurchaseEvent2)purchaseEvent;
                HttpRequest httpRequest = p2.buildVerifyRequest();
                StringUtils.execute(new SendingBufferAddTask(httpRequest, 0));
            }
            // send to Transfer Manager
            else {
                final BaseRequest purchaseInfo = purchaseEvent.getPurchaseInfo();
                TransferManager.sendAsync(purchaseInfo.build());
            }

            // Set only after dispatch returns without throwing. A failed dispatch leaves the
            // integration check unmarked.
            @SuppressWarnings("deprecation") final BillingHintCheck check =
                    (BillingHintCheck) IntegrationChecker.getSdk(BillingHintCheck.class);
            check.purchaseAdded = true;
        } catch (Throwable t) {
            MRGSLog.error("MRGSMetrics.addPurchase(), exception: " + t);
        }
    }


}
