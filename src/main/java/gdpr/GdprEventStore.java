/*
 * Persists unsent GDPR events in the private SharedPreferences file mrgs.gdpr, under the key
 * unsent_events. The events are kept as a set of JSON strings, each holding the get, post and
 * header param maps. Callers load the whole list, edit it (often with removeSameAction), and save
 * it back, which replaces the stored set. Because a set is stored, order is lost, and events that
 * serialize the same way collapse into one.
 */
package gdpr;

import android.content.Context;
import android.content.SharedPreferences;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.utils.MRGSJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import events.EventRequest;

public final class GdprEventStore {

    public final Context context;

    public GdprEventStore(Context context, int mode) {
        // Mode 1 stores the application context; any other mode keeps the context that was passed
        // in.
        switch (mode) {
            case 1:
                // Mode 1 keeps the application context instead of the given one
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    /**
     * Compares the action get param, with a missing action counting as the empty default, so all
     * action-less events match each other. Example: for stored actions a, b and none, an event
     * with action a removes only the first. Matches are collected and removed after the loop,
     * since removing inside the for-each would throw ConcurrentModificationException.
     */
    public static void removeSameAction(ArrayList<EventRequest> unsentEvents, EventRequest event) {
        ArrayList<EventRequest> sameEvents = new ArrayList<>();
        for (EventRequest unsentEvent : unsentEvents) {
            String unsentEventAction = (String) unsentEvent.getParams.get("action", "");
            String action = (String) event.getParams.get("action", "");
            if (unsentEventAction.equals(action)) {
                sameEvents.add(unsentEvent);
            }
        }
        unsentEvents.removeAll(sameEvents);
    }

    public ArrayList<EventRequest> loadUnsentEvents() {
        final ArrayList<EventRequest> events = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("mrgs.gdpr", Context.MODE_PRIVATE);
        // A missing key yields an empty set, so the result is an empty list.
        Set<String> stringSetCommands = prefs.getStringSet("unsent_events", new HashSet<String>());
        for (String command : stringSetCommands) {
            EventRequest event = new EventRequest();
            MRGSMap eventMap = MRGSJson.mapWithString(command); // can be not json!
            if (eventMap != null) {
                if (eventMap.containsKey("get_params")) {
                    Map<String, Object> params = (Map<String, Object>) eventMap.get("get_params", new MRGSMap());
                    event.getParams.putAll(params);
                }
                if (eventMap.containsKey("post_params")) {
                    Map<String, Object> params = (Map<String, Object>) eventMap.get("post_params", new MRGSMap());
                    event.postParams.putAll(params);
                }
                if (eventMap.containsKey("header_params")) {
                    Map<String, Object> params = (Map<String, Object>) eventMap.get("header_params", new MRGSMap());
                    event.headerParams.putAll(params);
                }
            }
            // An entry that fails to parse still adds an empty EventRequest that has no action.
            events.add(event);
        }
        return events;
    }

    public void saveUnsentEvents(ArrayList<EventRequest> events) {
        // The whole key is overwritten, and an empty list stores an empty set. apply updates the
        // in-memory preferences at once and writes to disk in the background, so a later load sees
        // the new set.
        HashSet<String> commandStrings = new HashSet<>();
        for (EventRequest event : events) {
            MRGSMap eventMap = new MRGSMap();
            eventMap.addObject("get_params", event.getParams);
            eventMap.addObject("post_params", event.postParams);
            eventMap.addObject("header_params", event.headerParams);
            commandStrings.add(eventMap.asJsonString());
        }
        final SharedPreferences prefs = context.getSharedPreferences("mrgs.gdpr", Context.MODE_PRIVATE);
        prefs.edit().putStringSet("unsent_events", commandStrings).apply();
    }

}
