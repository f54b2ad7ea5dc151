/*
 * Holds one metric event as a map from string keys to values and converts it to and from a
 * JSONObject, so events built in code can be stored as JSON and read back as equal maps.
 */
package app.metrics;

import app.events.MetricEventBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricEvent {

    public final HashMap values;

    public MetricEvent(MetricEventBuilder builder) {
        // Keeps the builder's map object itself, with no copy made here, so later changes made
        // through the builder show in this event.
        this.values = (HashMap) builder.values;
    }

    public final JSONObject toJSONObject() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            // putOpt stores an entry only when both key and value are non-null, so null entries in
            // the map are dropped from the output.
            jSONObject.putOpt((String) entry.getKey(), entry.getValue());
        }
        return jSONObject;
    }

    public MetricEvent(JSONObject jSONObject) {
        HashMap map = new HashMap();
        this.values = map;
        Iterator<String> it = jSONObject.keys();
        while (it.hasNext()) {
            String next = it.next();
            Object objOpt = jSONObject.opt(next);
            // opt returns JSONObject.NULL for an explicit JSON null rather than null, so such
            // entries are kept; only keys that resolve to null are skipped.
            if (next != null && objOpt != null) {
                map.put(next, objOpt);
            }
        }
    }
}
