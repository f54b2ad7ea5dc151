/*
 * Batches metric events kept in SharedPreferences and sends them to the server through a single
 * shared instance. flushIfNeeded reads the stored event count and calls flush once five or more
 * events are waiting or the minimum interval has passed since the last flush. flush drains every
 * stored event into MetricEvent objects, clears the storage, and hands any non-empty batch to a
 * MetricsSender through the open UDID request. sendMetrics is a separate static path that builds a
 * MetricsSender from the current session and device values.
 */
package app.metrics;

import android.content.Context;
import android.content.SharedPreferences;

import crypto.CipherUtils;
import app.device.AdvertisingIds;
import app.dispatch3.IndexedCallback;
import app.storage.MetricEventStorage;

import fingerprint.collect.PipelineFunctions;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.api.NamedSource;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.TransferManager2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetricsReporter {
    /**
     * Compared with values from CipherUtils.now(); a flush becomes due once now() is at least
     * lastFlushTime plus this amount.
     */
    public static final int minIntervalSeconds = 300;
    /**
     * Volatile so the double-checked locking in getInstance never sees a partly built instance.
     */
    public static volatile MetricsReporter instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Starts at 0, so the first flushIfNeeded call flushes as soon as now() is at least 300.
     */
    public volatile long lastFlushTime = 0;
    public final MetricEventStorage storage;

    public MetricsReporter(Context context) {
        this.storage = new MetricEventStorage(context);
    }

    /**
     * When TransferManager2.apiSession is not set yet, an error is reported and nothing is requested.
     */
    public static void sendMetrics(String openUDID) {
        String currentUserId;
        String country;
        String appsFlyerUid;
        NamedSource all = TransferManager2.apiSession;
        if (all != null) {
            // A missing user id becomes the empty string.
            currentUserId = (String) MRGSUsers.getInstance().getCurrentUserIdOptional().getOrElse("");
            country = MRGSDevice.getInstance().getCountry();
            String advertisingIds = AdvertisingIds.getAdvertisingIdOrNull();
            String appIds = AdvertisingIds.getAppSetIdOrNull();
            appsFlyerUid = ((MRGServiceImpl) MRGService.getInstance()).getAppsFlyerUid();
            // The MetricsSender constructor keeps only the session of the values gathered above;
            // the sender is then registered as the open UDID callback.
            MRGSDevice.getInstance().getOpenUDID(new MetricsSender(all, currentUserId, country, advertisingIds, appIds, appsFlyerUid, openUDID));
        }
        else {
            PipelineFunctions.reportError("MRGService wasn't initialized");
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second read under
     * the class lock makes sure only one instance is ever created.
     */
    public static MetricsReporter getInstance() {
        MetricsReporter metricsReporter = instance;
        if (metricsReporter == null) {
            synchronized (MetricsReporter.class) {
                metricsReporter = instance;
                if (metricsReporter == null) {
                    // Built with the application context from MRGService.getAppContext().
                    metricsReporter = new MetricsReporter(MRGService.getAppContext());
                    instance = metricsReporter;
                }
            }
        }
        return metricsReporter;
    }

    /**
     * Does nothing unless the service reports itself initialized. Otherwise it stamps
     * lastFlushTime, drains all stored events under the storage lock, and passes a non-empty batch
     * to the send path.
     */
    public final void flush() {
        final boolean initialized = MRGService.getInstance().isInitialized();
        if (initialized) {
            // Stamped before reading, so even a flush that finds no events restarts the interval.
            lastFlushTime = CipherUtils.now();
            MetricEventStorage eventStorage = this.storage;
            ArrayList events;

            // Reading and clearing happen under the storage object's monitor, so an event written
            // under the same lock cannot land between the read and the clear and be erased unsent.
            synchronized (eventStorage) {
                events = new ArrayList();
                SharedPreferences sharedPreferences = ((Context) eventStorage.context).getSharedPreferences("mrgs_metric_event_storage", 0);
                String string = sharedPreferences.getString("events", "[]");
                JSONArray jSONArray;
                try {
                    jSONArray = new JSONArray(string);
                } catch (JSONException unused) {
                    jSONArray = new JSONArray();
                }

                for (int i = 0; i < jSONArray.length(); i++) {
                    try {
                        final JSONObject jSONObject = jSONArray.getJSONObject(i);
                        events.add(new MetricEvent(jSONObject));
                    } catch (JSONException ex) {
                        MRGSLog.d("MRGSMetrics readAndClear failed, cause: " + ex);
                    }
                }
                ((Context) eventStorage.context).getSharedPreferences("mrgs_metric_event_storage", 0).edit().putString("events", null).putInt("count", 0).apply();
            }
            if (!events.isEmpty()) {
                NamedSource apiSession = TransferManager2.apiSession;
                // Throws NullPointerException if TransferManager2.apiSession is unset even though the service reports
                // being initialized.
                Objects.requireNonNull(apiSession);
                MetricsSender sender = new MetricsSender(apiSession);
                // The batch, the sender and the value 20 are handed to IndexedCallback, which is
                // passed to the open UDID request.
                MRGSDevice.getInstance().getOpenUDID(new IndexedCallback(20, events, sender));
            }
        }
    }

    /**
     * Synchronized on this instance, so two callers of this method cannot both decide to flush at
     * once; direct calls to flush are not covered by this lock.
     */
    public final synchronized void flushIfNeeded() {
        MetricEventStorage storage = this.storage;
        int eventCount;
        synchronized (storage) {
            eventCount = ((Context) storage.context).getSharedPreferences("mrgs_metric_event_storage", 0).getInt("count", 0);
        }
        // Example: with count 3, lastFlushTime 1000 and now 1200, neither test holds and nothing
        // happens; at now 1300, or with count 5 at any time, flush runs.
        if (eventCount >= 5 || CipherUtils.now() >= lastFlushTime + minIntervalSeconds) {
            flush();
        }
    }
}
