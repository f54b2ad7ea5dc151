package app.metrics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import app.events.MetricEventBuilder;
import app.storage.MetricEventStorage;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.mygames.MyGamesUtils;

/**
 * Adds a metric event on the reporter's executor (kind 3 of the shrinker-merged esia a_2, with its
 * store step, kind 18 of trackselection e_2; both stay out of the build): the event gets the user,
 * device and version values current when the task runs, then joins the stored events.
 */
public final class MetricAddTask implements Runnable {
    public final MetricsReporter reporter;
    public final MetricEvent event;

    public MetricAddTask(MetricsReporter reporter, MetricEvent event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public void run() {
        MetricEventBuilder builder = new MetricEventBuilder(event);
        builder.put("userId", MRGSUsers.getInstance().getCurrentUserId());
        builder.put("mygamesUserId", MyGamesUtils.retrieveUserId());
        builder.put("country", MRGSDevice.getInstance().getCountry());
        builder.put("language", MRGSDevice.getInstance().getLanguage());
        builder.put("appVersion", AppInfo.getInstance().getVersionName());
        builder.put("appBuild", AppInfo.getInstance().getBuildNumber());
        store(builder.build());
    }

    public void store(MetricEvent metricEvent) {
        MetricEventStorage composeUiUtils = reporter.storage;
        // The read, append and write of the stored list run under one lock on the storage object,
        // so two events added at once cannot overwrite each other.
        synchronized (composeUiUtils) {
            SharedPreferences sharedPreferences = ((Context) composeUiUtils.context).getSharedPreferences("mrgs_metric_event_storage", 0);
            String string = sharedPreferences.getString("events", "[]");
            JSONArray events = new JSONArray();
            try {
                events = new JSONArray(string);
            } catch (JSONException e) {
                // Unreadable stored events are replaced by an empty array.
            }
            try {
                events.put(metricEvent.toJSONObject());
                SharedPreferences sharedPreferences2 = ((Context) composeUiUtils.context).getSharedPreferences("mrgs_metric_event_storage", 0);
                sharedPreferences2.edit().putString("events", events.toString()).putInt("count", events.length()).apply();
            } catch (JSONException e2) {
                MRGSLog.vp("MRGSMetrics addEvent failed, cause: " + e2);
            }
        }
        // Runs even when adding the event failed.
        reporter.flushIfNeeded();
    }
}
