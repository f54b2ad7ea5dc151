/*
 * Holds a tracker event's endpoint and a parameter map that toJson turns into a JSON object.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event for MRGSTracker.trackEvent: the server endpoint it goes to and its parameters.
 */
@Deprecated
public class MRGSTrackerEvent {
   public final String endpoint;
   private final Map<String, Object> params = new HashMap<>();

   public MRGSTrackerEvent(@NonNull String endpoint, @Nullable Map<String, Object> params) {
      this.endpoint = endpoint;
      // The entries are copied in, so later changes to the caller's map do not reach the event;
      // null gives no params.
      if (params != null) {
         this.params.putAll(params);
      }
   }

   @NonNull
   public JSONObject toJson() throws JSONException {
      final JSONObject json = new JSONObject();
      // Each entry becomes one top-level field of the JSON object.
      for (Map.Entry<String, Object> entry : params.entrySet()) {
         json.put(entry.getKey(), entry.getValue());
      }
      return json;
   }

   @NonNull
   @Override
   public String toString() {
      return "MRGSTrackerEvent{endpoint='" + endpoint + "', params=" + params + "}";
   }
}
