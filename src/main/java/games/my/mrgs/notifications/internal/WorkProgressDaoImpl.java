/*
 * Keeps one process-wide record of shown notification groups, read once from the JSON string under
 * "groups" in its own preferences file and written back after each change. saveNotification
 * appends one entry to each of the three per-group lists and fixes the group's posted id on its
 * first call, while clearGroup drops a group from all four tables. The public methods are
 * synchronized on the single instance, so reads, appends and the serialization in save do not
 * interleave.
 */
package games.my.mrgs.notifications.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.utils.MRGSJson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The grouped local notifications that are shown: per group (a positive group id) its messages,
 * the ids of its notifications, their developer payloads, and the notification id that the group
 * is posted under. Kept in the app's preferences, so a tap after a restart still finds its group.
 */
public final class WorkProgressDaoImpl {
    private static final String PREFS = "games.my.mrgs.notifications.grouping";
    private static final String KEY = "groups";
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static WorkProgressDaoImpl instance;

    private final SharedPreferences prefs;
    /** group id to the notification id that the group is posted under */
    public final Hashtable<Integer, Integer> groups = new Hashtable<>();
    /** group id to its messages, oldest first */
    public final Hashtable<Integer, List<String>> groupsById = new Hashtable<>();
    /**
     * group id to the ids of its notifications, in the same order as the group's messages
     */
    public final Hashtable<Integer, List<Integer>> notificationIdsByGroup = new Hashtable<>();
    /**
     * group id to the payloads of its notifications, one per saved message; a null payload is
     * stored as an empty map
     */
    public final Hashtable<Integer, List<MRGSMap>> developerPayloadsByGroup = new Hashtable<>();

    private WorkProgressDaoImpl(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    @NonNull
    public static synchronized WorkProgressDaoImpl getInstance(@NonNull Context context) {
        if (instance == null) {
            // The application context is kept, so the static instance does not hold on to the
            // caller's activity or service.
            instance = new WorkProgressDaoImpl(context.getApplicationContext());
        }
        return instance;
    }

    @NonNull
    public synchronized List<String> getGroupMessages(int groupId) {
        List<String> messages = groupsById.get(groupId);
        // A copy is returned, so the caller cannot change the stored list; an unknown group gives
        // an empty list.
        return messages != null ? new ArrayList<>(messages) : new ArrayList<String>();
    }

    public synchronized int getNotificationId(int groupId) {
        Integer id = groups.get(groupId);
        // Zero means no posted notification is recorded for the group.
        return id != null ? id : 0;
    }

    /** Records one shown notification; a group id of 0 or less is no group and is not kept. */
    public synchronized void saveNotification(int groupId, int notificationId, MRGSMap payload, String message) {
        if (groupId <= 0) {
            return;
        }
        // Only the first notification of a group sets its posted id: saving (5, 101, ...) then (5,
        // 102, ...) leaves getNotificationId(5) at 101 while the id list becomes [101, 102].
        if (!groups.containsKey(groupId)) {
            groups.put(groupId, notificationId);
        }
        listOf(groupsById, groupId).add(message);
        listOf(notificationIdsByGroup, groupId).add(notificationId);
        listOf(developerPayloadsByGroup, groupId).add(payload != null ? payload : new MRGSMap());
        // Every save rewrites the whole JSON array, not just this group.
        save();
    }

    public synchronized void clearGroup(int groupId) {
        groups.remove(groupId);
        groupsById.remove(groupId);
        notificationIdsByGroup.remove(groupId);
        developerPayloadsByGroup.remove(groupId);
        save();
    }

    public synchronized void save() {
        try {
            JSONArray array = new JSONArray();
            // Groups are taken from the groups table, so lists without an entry there are not
            // written.
            for (Integer groupId : groups.keySet()) {
                JSONObject group = new JSONObject();
                group.put("id", groupId);
                group.put("notification", groups.get(groupId));
                group.put("messages", new JSONArray(listOf(groupsById, groupId)));
                group.put("ids", new JSONArray(listOf(notificationIdsByGroup, groupId)));
                JSONArray payloads = new JSONArray();
                for (MRGSMap payload : listOf(developerPayloadsByGroup, groupId)) {
                    // Payloads are stored as JSON strings inside the array and parsed back with
                    // MRGSJson.mapWithString in load.
                    payloads.put(MRGSJson.stringWithMap(payload));
                }
                group.put("payloads", payloads);
                array.put(group);
            }
            // apply writes to disk in the background; a failure while building the JSON is logged
            // and nothing is written.
            prefs.edit().putString(KEY, array.toString()).apply();
        } catch (Exception e) {
            MRGSLog.error("MRGSPushNotificationGrouping couldn't save groups, cause: " + e);
        }
    }

    private void load() {
        try {
            // With nothing stored, the default empty array loads no groups.
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.getJSONObject(i);
                int groupId = group.getInt("id");
                groups.put(groupId, group.getInt("notification"));
                JSONArray messages = group.getJSONArray("messages");
                JSONArray ids = group.getJSONArray("ids");
                JSONArray payloads = group.getJSONArray("payloads");
                for (int j = 0; j < messages.length(); j++) {
                    listOf(groupsById, groupId).add(messages.optString(j));
                }
                for (int j = 0; j < ids.length(); j++) {
                    listOf(notificationIdsByGroup, groupId).add(ids.getInt(j));
                }
                for (int j = 0; j < payloads.length(); j++) {
                    MRGSMap payload = MRGSJson.mapWithString(payloads.getString(j));
                    listOf(developerPayloadsByGroup, groupId).add(payload != null ? payload : new MRGSMap());
                }
            }
        } catch (Exception e) {
            // A malformed entry stops the loop: groups read before it stay in memory and later
            // ones are skipped.
            MRGSLog.error("MRGSPushNotificationGrouping couldn't read groups, cause: " + e);
        }
    }

    /**
     * Returns the group's list from the table, first creating and storing an empty one if absent,
     * so callers can append to it directly.
     */
    private static <T> List<T> listOf(Hashtable<Integer, List<T>> table, int groupId) {
        List<T> list = table.get(groupId);
        if (list == null) {
            list = new ArrayList<>();
            table.put(groupId, list);
        }
        return list;
    }
}
