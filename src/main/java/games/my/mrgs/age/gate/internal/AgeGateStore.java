/*
 * Holds the module's process-wide state and its helpers for events and saved responses. The state
 * is the shared config, the per-platform gate cache with its lazily made fallback, and the project
 * credentials that BaseAgeGate.setUp writes. logEvent stores an event before anything else, so
 * storing needs no setup, but sending needs projectId and projectSecret. saveResponse keeps only
 * the latest response in shared preferences.
 */
package games.my.mrgs.age.gate.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;



import games.my.mrgs.age.gate.MRGSAgeGateConfig;
import games.my.mrgs.age.gate.MRGSAgeRangeResponse;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.utils.ThreadUtils;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;


public final class AgeGateStore {

    /**
     * Instance whose monitor MRGSAgeGate.getInstance locks while filling gateCache.
     */
    public static final AgeGateStore INSTANCE = new AgeGateStore();
    /**
     * Created on first use, so one FallbackAgeGate is shared by every platform without its own
     * gate.
     */
    public static final kotlin.Lazy fallbackGate = kotlin.LazyKt.lazy(FallbackAgeGate::new);
    public static final MRGSAgeGateConfig config = new MRGSAgeGateConfig();
    public static final GdprMetricReporter metricSender = new GdprMetricReporter();
    public static final AgeGateEventStore eventSender = new AgeGateEventStore();
    /**
     * Maps each platform to its gate; an entry is written once and then reused for that platform.
     */
    public static final LinkedHashMap gateCache = new LinkedHashMap<>();
    public static final Object gateLock = new Object();
    /**
     * Null until setUp runs; logEvent reads both credentials and skips sending while either is
     * null or empty.
     */
    public static String projectId;
    public static String projectSecret;

    public static final void logEvent(Context context, AgeGateEvent event) {
        context.getClass();
        MRGServiceImpl.setAppContext(context);
        AgeGateEventStore sender = eventSender;
        sender.getClass();
        // Saving comes before the credential check, so an event logged before setUp is still kept
        // and can go out with a later send task.
        sender.saveUnsentEvents(context, CollectionsKt.listOf(event), true);
        final String localProjectId = projectId;
        final String localProjectSecret = projectSecret;
        if (localProjectId == null || localProjectId.length() == 0 || localProjectSecret == null || localProjectSecret.length() == 0) {
            Log.w("MRGService", "[MRGSAgeGate] #logEvent couldn't send events, cause: projectId or projectSecret wasn't set up");
            return;
        }
        // Stored events are sent in background
        ThreadUtils.invokeInBackground(new AgeGateEventSendTask(context, localProjectId, localProjectSecret));
    }

    /**
     * Writes the response as one JSON string under "last_response", replacing any earlier one;
     * null fields are left out, so a VERIFIED response with only ageLower 18 is stored as
     * {"legalStatus":"VERIFIED","ageLower":18}.
     */
    public static final void saveResponse(Context context, MRGSAgeRangeResponse response) throws JSONException {
        context.getClass();
        SharedPreferences preferences = context.getSharedPreferences("mrgs.age.gate", 0);
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        JSONObject data = new JSONObject();
        data.put("legalStatus", response.getUserLegalStatus().name());
        String installId = response.getInstallId();
        if (installId != null) {
            data.put("installId", installId);
        }
        String userId = response.getUserId();
        if (userId != null) {
            data.put("userId", userId);
        }
        Number num = response.getAgeLower();
        if (num != null) {
            data.put("ageLower", num.intValue());
        }
        Number ageUpper = response.getAgeUpper();
        if (ageUpper != null) {
            data.put("ageUpper", ageUpper.intValue());
        }
        Number mostRecentApprovalDate = response.getMostRecentApprovalDate();
        if (mostRecentApprovalDate != null) {
            data.put("mostRecentApprovalDate", mostRecentApprovalDate.longValue());
        }
        String serialized = data.toString();
        serialized.getClass();
        editor.putString("last_response", serialized);
        // apply writes the change asynchronously and reports no failure to the caller.
        editor.apply();
    }
}
