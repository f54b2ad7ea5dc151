/*
 * Collects JSON events into per-endpoint pending lists and sends them to the service API as
 * batched POST requests. trackEvent rejects oversized events, normalizes the key, appends the
 * event under the pendingEvents lock and calls flushIfNeeded. flushIfNeeded calls flush when one
 * list reaches 20 events or the flush interval has passed. flush requires an initialized
 * MRGService and sends each non-empty list through sendBatches, which splits it by byte size and
 * queues one persistent request per batch.
 */
package games.my.mrgs.tracker;

import androidx.compose.foundation.lazy.layout.d0_2;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.TransferManager2;
import games.my.mrgs.internal.SendingBufferAddTask;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.api.NamedSource;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import crypto.CipherUtils;
import util.StringUtils;

public final class Tracker {
    /**
     * Minimum gap between time-based flushes, 60 seconds.
     */
    public static final int flushIntervalSeconds = (int) TimeUnit.MINUTES.toSeconds(1);
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built tracker.
     */
    public static volatile Tracker instance;
    /**
     * Maps a normalized event key to the list of JSONObject events waiting to be sent; every read
     * and write in this class happens while holding this map's lock.
     */
    public final HashMap pendingEvents = new HashMap<>();
    /**
     * Maps fixed event type names to API path suffixes; getEndpoint consults it before any custom
     * handling.
     */
    public final HashMap endpoints = new HashMap<>();
    public final HashMap customEndpoints = new HashMap<>();
    /**
     * Lets only one flush run at a time; a caller that loses the compareAndSet returns without
     * sending anything.
     */
    public final AtomicBoolean isFlushing = new AtomicBoolean(false);
    public volatile BiConsumer listener;
    /**
     * Time in seconds of the last flush, set inside flush under the pendingEvents lock and
     * compared by flushIfNeeded.
     */
    public long lastFlushTime = 0;

    public Tracker() {
        // Several statistic-style types share the same "event/stat/" path.
        endpoints.put("mrgs_chat_message", "event/chat/add/");
        endpoints.put("mrgs_agreement_accepted", "event/agreementAcceptance/");
        endpoints.put("mrgs_iron_source_error", "event/ironsourceError/");

        endpoints.put("mrgs_recsys_event", "event/recsys/ingame/");
        endpoints.put("mrgs_ad_revenue_event", "event/adRevenue/");
        endpoints.put("mrgs_ad_loaded_revenue_event", "event/loadedAdRevenue/");
        endpoints.put("advertising_tracking_error", "event/stat/");
        endpoints.put("mrgs_sdk_self_diagnostic", "event/stat/");
        endpoints.put("notificationTrackingError", "event/stat/");
        endpoints.put("mrgs:stat", "event/stat/");
    }

    /**
     * Double-checked locking: the unsynchronized read avoids locking once the instance exists, and
     * the second read inside the lock stops two threads from both creating one.
     */
    public static Tracker getInstance() {
        Tracker localInstance = instance;
        if (localInstance == null) {
            synchronized (Tracker.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new Tracker();
                }
            }
        }
        return localInstance;
    }

    /**
     * Splits the events for one endpoint into batches under a size limit, then sends each batch as
     * a JSON array in its own request.
     */
    public static void sendBatches(String endpoint, List events) {
        int currentDataSize = 0;
        List<List<JSONObject>> batches = new ArrayList<>();

        List<JSONObject> batch = new ArrayList<>();
        batches.add(batch);

        // Split events into batches that stay under the size limit
        for (JSONObject dataForBatch : (List<JSONObject>) events) {
            try {
                int dataSize = dataForBatch.toString().getBytes(Charset.forName("utf-8")).length;

                // A batch's size is its total event bytes plus one per event already in it,
                // roughly covering the array separators. Example: with 2 events totalling 131000
                // bytes, a 100-byte event gives 2 + 131000 + 100 > 131070, so it starts a new
                // batch.
                if (batch.size() + currentDataSize + dataSize > 131070) {
                    batch = new ArrayList<>();
                    batches.add(batch);
                    currentDataSize = 0;
                }

                batch.add(dataForBatch);
                currentDataSize += dataSize;

            } catch (Throwable e) {
                // An event that fails to measure is logged and skipped, so it is dropped from
                // sending.
                MRGSLog.vp("MRGSTracker sendSafety, separate event by limit exception: " + e);
            }
        }

        for (List batchForSend : batches) {
            NamedSource serviceApi = TransferManager2.apiSession;
            JSONArray array = new JSONArray();
            for (JSONObject event : (List<JSONObject>) batchForSend) {
                if (event != null) {
                    array.put(event);
                }
            }
            // Batches left empty are skipped. This covers the first batch when the first event
            // alone overflows the limit, and batches whose events were all null.
            if (array.length() == 0) {
                MRGSLog.error("MRGServiceApi#customLogs, wasn't sent, because events size is 0: ");
                continue;
            }
            RequestBuilder builder = new RequestBuilder();
            // The URL is base URL + "api/{app_id}/" + endpoint. The placeholder is replaced after
            // joining, so any "{app_id}" inside the endpoint is also replaced with the session
            // name.
            builder.url(serviceApi.source.getBaseUrl().concat("api/{app_id}/").concat(endpoint).replace("{app_id}", serviceApi.name));
            d0_2 body = d0_2.e(MediaType.APPLICATION_JSON, array.toString());
            builder.method(Method.POST, body);
            // Marks the request as persistent before it is queued on the sending buffer.
            builder.persistent = true;
            HttpRequest request = builder.build();
            StringUtils.execute(new SendingBufferAddTask(request, 0));
        }
    }

    /**
     * Returns without touching pending events if the SDK is not initialized, so they stay queued
     * for a later flush.
     */
    public final void flush() {
        MRGSLog.function();
        MRGService instance = MRGService.getInstance();
        if (!instance.isInitialized()) {
            return;
        }

        if (!isFlushing.compareAndSet(false, true)) {
            return;
        }

        synchronized (this.pendingEvents) {
            // The timestamp is updated before the empty check, so even a flush with nothing to
            // send restarts the interval.
            this.lastFlushTime = CipherUtils.nowSeconds();
            Collection events = this.pendingEvents.values();
            // This is empty only when no key was ever added; keys whose lists were cleared remain
            // and are skipped inside the loop.
            if (events.isEmpty()) {
                isFlushing.set(false);
                return;
            }

            for (Map.Entry<String, List> entry : (Set<Map.Entry<String, List>>) this.pendingEvents.entrySet()) {
                String endpoint = entry.getKey();
                List events2 = entry.getValue();
                if (!events2.isEmpty()) {
                    sendBatches(endpoint, events2);
                    // The list is cleared right after its requests are queued, so events dropped
                    // during splitting are also discarded.
                    events2.clear();
                }
            }

        }
        // Released only after the lock is left; the early returns above release it themselves or
        // never took it.
        isFlushing.set(false);
    }

    /**
     * Called from trackEvent while the pendingEvents lock is held; flush takes that lock again,
     * which Java allows because intrinsic locks are reentrant.
     */
    public final synchronized void flushIfNeeded(List events) {
        if (events != null && events.size() >= 20) {
            flush();
        } else if (CipherUtils.nowSeconds() >= (this.lastFlushTime + flushIntervalSeconds)) {
            flush();
        }
    }

    /**
     * Resolves a type to a path: the fixed table first, then for "mrgs_custom_endpoint" the string
     * under "mrgs_endpoint" in data, or null if that is not a string. Every other type falls back
     * to "event/custom/".
     */
    public final String getEndpoint(String type, HashMap data) {
        if (endpoints.containsKey(type)) {
            return (String) endpoints.get(type);
        }

        if (type.equals("mrgs_custom_endpoint") && data != null) {
            Object endpoint = data.get("mrgs_endpoint");
            if (endpoint instanceof String) {
                return (String) endpoint;
            } else {
                return null;
            }
        }
        return "event/custom/";
    }

    /**
     * Checks that the three names are not empty, then hands all values, with this tracker, to a
     * background task; revenue itself is not checked.
     */
    public final void trackAdRevenue(final String monetizationNetwork, final String mediationNetwork, final double revenue,
                        final String currency, final Map parameters) {
        if (StringUtils.isEmpty(monetizationNetwork)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: monetizationNetwork cannot be null or empty.");
            return;
        }

        if (StringUtils.isEmpty(mediationNetwork)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: mediationNetwork cannot be null or empty.");
            return;
        }

        if (StringUtils.isEmpty(currency)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: currencyCode cannot be null or empty.");
            return;
        }

        ThreadUtils.invokeInBackground(new TrackAdRevenueTask(this, monetizationNetwork, mediationNetwork,
                currency, revenue, parameters));
    }

    public final void trackEvent(String key, JSONObject data) {
        try {
            // Uses the same 131070-byte limit as sendBatches, so any accepted event fits in a
            // batch by itself. A null data throws here and is caught below, so it is never queued.
            if (data.toString().getBytes(Charset.forName("utf-8")).length > 131070) {
                MRGSLog.vp("MRGSTracker trackEvent, couldn't send event, case event size over 128kb");
                MRGSLog.vp("MRGSTracker trackEvent, didn't send event: " + data);
                return;
            }
        } catch (Throwable e) {
            MRGSLog.vp("MRGSTracker trackEvent, couldn't send event, cause: " + e);
            return;
        }

        synchronized (this.pendingEvents) {
            // Wraps the key in slashes, for example "chat" becomes "/chat/". The key is used as
            // given as the endpoint suffix in sendBatches.
            if (!StringUtils.isEmpty(key)) {
                if (!key.startsWith("/")) {
                    key = "/" + key;
                }
                if (!key.endsWith("/")) {
                    key = key + "/";
                }
            }

            List events = (List) this.pendingEvents.get(key);
            if (events == null) {
                events = new ArrayList<>();
                this.pendingEvents.put(key, events);
            }
            events.add(data);
            // Passes only this key's list, so the 20-event threshold counts events per key, not
            // overall.
            this.flushIfNeeded(events);
        }
    }

}
