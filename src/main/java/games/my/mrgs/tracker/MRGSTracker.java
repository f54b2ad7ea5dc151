/*
 * Static entry points that forward to the Tracker singleton; the class itself cannot be
 * instantiated. Every method fetches Tracker.getInstance(), then either calls the tracker directly
 * (flush, ad revenue, default parameters) or checks its input on the calling thread and queues a
 * task with ThreadUtils.invokeInBackground (events and profiles). Input that fails a check is
 * logged and dropped rather than thrown, except in trackProfile.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keyevent.ServiceValidator;
import util.StringUtils;
import crypto.CipherUtils;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.internal.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public final class MRGSTracker {

    private MRGSTracker() {
    }

    public static void flush() {
        Tracker me = Tracker.getInstance();
        me.flush();
    }

    /**
     * Replaces the tracker's default parameters wholesale: earlier entries are cleared first, so
     * passing an empty map removes all of them.
     */
    public static void setDefaultEventParameters(@NonNull Map<String, Object> endpoints) {
        Tracker me = Tracker.getInstance();
        MRGSLog.d("Setup default event parameters: " + endpoints);
        me.customEndpoints.clear();
        me.customEndpoints.putAll(endpoints);
    }

    @Deprecated
    public static void trackEvent(@NonNull MRGSTrackerEvent event) {
        Tracker me = Tracker.getInstance();
        MRGSLog.vp("MRGSTracker trackEvent: " + event);
        if (event == null) {
            MRGSLog.d("MRGSTracker trackEvent, failed: event cannot be null");
            return;
        }
        if (StringUtils.isEmpty(event.endpoint)) {
            MRGSLog.d("MRGSTracker trackEvent, failed: event's endpoint cannot be null or empty");
            return;
        }
        // Validation happens on the caller's thread and the send in the background; this call
        // passes 0 as the task's final argument, trackUserProfile passes 1.
        ThreadUtils.invokeInBackground(new TrackEventTask(me, event, 0));
    }

    @Deprecated
    public static void trackUserProfile(@NonNull MRGSTrackerUserProfile profile) {
        Tracker me = Tracker.getInstance();
        MRGSLog.d("MRGSTracker trackUserProfile: " + profile);
        if (profile == null) {
            MRGSLog.d("MRGSTracker trackUserProfile, failed: profile cannot be null");
            return;
        }
        // A profile is only sent when MRGSUsers has a current user; the profile is then stamped
        // with that user id and the current time before it is queued.
        String currentUserId = MRGSUsers.getInstance().getCurrentUserId();
        if (StringUtils.isEmpty(currentUserId)) {
            MRGSLog.d("MRGSTracker trackUserProfile, failed: user id wasn't set with MRGSUsers");
            return;
        }
        profile.setUserId(currentUserId);
        profile.setUpdateTime(CipherUtils.getCurrentTime());
        ThreadUtils.invokeInBackground(new TrackEventTask(me, profile, 1));
    }

    public static void trackEvent(@NonNull String endpoint, @Nullable Map<String, Object> params) {
        Tracker me = Tracker.getInstance();
        MRGSLog.d("MRGSTracker trackEvent: " + endpoint + ", with params: " + params);
        // The copy keeps later changes to the caller's map out of the background task; only the
        // map itself is copied, not its values.
        HashMap<String, Object> paramsCopy = params != null ? new HashMap<>(params) : null;
        // The tracker resolves the endpoint from the name and parameters; an empty result drops
        // the event. The task receives both the resolved endpoint and the original name.
        String eventEndpoint = me.getEndpoint(endpoint, paramsCopy);
        if (StringUtils.isEmpty(eventEndpoint)) {
            MRGSLog.d("Received custom endpoint event with no endpoint. Skipping.");
            return;
        }
        ThreadUtils.invokeInBackground(new TrackCustomEventTask(me, eventEndpoint, endpoint, paramsCopy));
    }

    public static void trackProfile(@NonNull TrackerBase profile) {
        Tracker.getInstance();
        MRGSLog.d("MRGSTracker trackProfile: " + profile);
        ServiceValidator.checkNotNull(profile, "profile cannot be null");
        throw null;
    }

    public static void trackAdRevenue(@NonNull String adNetwork, @NonNull String adUnit, double adRevenue, @NonNull String currency) {
        // Delegates with null raw data, so this overload behaves like the one below without extra
        // network fields.
        Tracker me = Tracker.getInstance();
        me.trackAdRevenue(adNetwork, adUnit, adRevenue, currency, null);
    }

    public static void trackAdRevenue(@NonNull String adNetwork, @NonNull String adUnit, double adRevenue, @NonNull String currency, @Nullable Map<String, String> rawData) {
        Tracker me = Tracker.getInstance();
        me.trackAdRevenue(adNetwork, adUnit, adRevenue, currency, rawData);
    }

}
