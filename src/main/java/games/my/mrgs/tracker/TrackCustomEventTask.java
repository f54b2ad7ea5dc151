package games.my.mrgs.tracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.utils.JsonUtilsKt;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

/**
 * An event of MRGSTracker.trackEvent (kind 1 of the shrinker-merged gdpr/internal/GdprTask, with
 * its dispatch, kind 10 of app/runtime/transport/DispatchTask; both stay out of the build): the
 * event's map gets the device fields once the OpenUDID is known, then goes to the tracker under
 * its endpoint (eventType), and "mrgs:stat" events starting with "mrgs_" also go to the stat event listener.
 */
public final class TrackCustomEventTask implements Runnable {
    public final Tracker tracker;
    public final String eventType;
    public final String eventName;
    public final Map eventMap;

    public TrackCustomEventTask(Tracker tracker, String eventType, String eventName, Map eventMap) {
        this.tracker = tracker;
        this.eventType = eventType;
        this.eventName = eventName;
        this.eventMap = eventMap;
    }

    @Override
    public void run() {
        // Later puts overwrite earlier ones. A key in the event map beats the same key from the
        // custom endpoints, and both beat "eventName". "eventName" is only added for the
        // "event/custom/" type.
        HashMap ce = tracker.customEndpoints;
        HashMap map = new HashMap();
        if (eventType.equals("event/custom/")) {
            map.put("eventName", eventName);
        }
        if (!ce.isEmpty()) {
            map.putAll(ce);
        }
        if ((eventMap != null) && (!eventMap.isEmpty())) {
            map.putAll(eventMap);
        }
        JSONObject eventMapJsonObject = new JSONObject(map);
        // Dispatch happens only after the OpenUDID lookup answers.
        MRGSDevice.getInstance().getOpenUDID(new EventEnricher(2, eventMapJsonObject, (Consumer) this::dispatch));
    }

    public void dispatch(Object input) {
        JSONObject jsonData = (JSONObject) input;
        tracker.trackEvent(eventType, jsonData);
        if ("mrgs:stat".equals(eventName)) {
            BiConsumer listener = tracker.listener;
            if (listener != null) {
                Object customValue = jsonData.opt("customString1");
                if (customValue instanceof String) {
                    String customString = (String) customValue;
                    if (customString.startsWith("mrgs_")) {
                        Map<String, Object> statMap = JsonUtilsKt.toMap(jsonData);
                        statMap.remove("customString1");
                        Object customParams = statMap.remove("customParams");
                        if (customParams instanceof String) {
                            try {
                                statMap.putAll(JsonUtilsKt.toMap(new JSONObject((String) customParams)));
                            } catch (JSONException exception) {
                                MRGSLog.error("MRGSTracker notifyStatEventListener, failed to parse customParams, cause: " + exception);
                            }
                        }
                        // The listener always runs on the UI thread.
                        ThreadUtils.runOnUiThread(() -> listener.accept(customString, statMap));
                    }
                }
            }
        }
    }
}
