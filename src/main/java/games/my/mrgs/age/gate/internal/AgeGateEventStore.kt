package games.my.mrgs.age.gate.internal

import android.content.Context
import android.content.SharedPreferences
import games.my.mrgs.MRGSLog
import org.json.JSONObject

/**
 * The age gate's unsent events in the "mrgs.age.gate" preferences (the event-store role of the
 * merged helpers/AgeGateHelper, moved).
 */
internal class AgeGateEventStore {
    @Synchronized
    fun loadUnsentEvents(context: Context): ArrayList<AgeGateEvent> {
        val list = ArrayList<AgeGateEvent>()
        val prefs: SharedPreferences = context.getSharedPreferences("mrgs.age.gate", Context.MODE_PRIVATE)
        val savedEvents = prefs.getStringSet("unsent_events", emptySet())
        // A stored entry that cannot be parsed is logged and skipped, so one bad entry does not
        // lose the rest; no saved set yields an empty list.
        savedEvents?.forEach {
            try {
                list.add(AgeGateEvent(JSONObject(it)))
            } catch (e: Exception) {
                MRGSLog.error("MRGSAgeGate couldn't read cached event: $it", e)
            }

        }

        return list
    }

    @Synchronized
    fun saveUnsentEvents(
        context: Context,
        events: List<AgeGateEvent>,
        append: Boolean
    ) {
        val eventsStr = mutableSetOf<String>()
        // Both paths go through sets, so duplicate events and duplicate serialized strings are
        // stored once; the result replaces the whole saved set.
        val evts = if (append) {
            loadUnsentEvents(context).toMutableSet().apply {
                addAll(events)
            }
        } else {
            events.toMutableSet()
        }
        eventsStr.addAll(evts.map { it.toJson().toString() })

        // apply writes to disk later but updates the in-memory preferences at once, so a following
        // load under this lock sees the new set.
        context.getSharedPreferences("mrgs.age.gate", Context.MODE_PRIVATE).edit().run {
            putStringSet("unsent_events", eventsStr)
            apply()
        }
    }
}
