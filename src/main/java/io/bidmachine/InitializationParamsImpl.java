/*
 * One class serving several roles picked by the constructor and stored in kind, which decides what
 * payload and data hold and how the callbacks behave. Kind 0, the shared instance, holds a lock
 * object and an entry map; kind 1 wraps itself in a q1_2; kind 2 holds tracking URLs and a tracker
 * and reports tracking failures; kind 3 holds an init task and session id and applies or fails
 * initialization; kind 4 holds targeting info and data restrictions. loadConsent reads the IAB
 * keys in CONSENT_KEYS from shared preferences.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import storage.PreferenceStore;

@SuppressWarnings({"unchecked", "FieldCanBeLocal"})
public final class InitializationParamsImpl implements io.bidmachine.core.b_2,
        InitializationParams {

    // Set once: the int constructor gives 0 or 1, the other constructors give 2, 3 or 4.
    public final int kind;
    public static final String[] CONSENT_KEYS = {
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID"
    };

    public static volatile InitializationParamsImpl instance;
    public final Object payload;
    // Mutable because loadConsent may replace it with a list of GPP section ids or null.
    public Object data;

    public static InitializationParamsImpl getInstance() {
        if (instance == null) {
            synchronized (InitializationParamsImpl.class) {
                if (instance == null) {
                    instance = new InitializationParamsImpl(0);
                }
            }
        }
        return instance;
    }

    // Kind 1 builds payload from this and leaves data null; any other int, including 0, gets a
    // lock object and an empty map.
    public InitializationParamsImpl(int kind) {
        this.kind = kind;
        switch (kind) {
            default:{
                payload = new Object();
                data = new HashMap<>();
                break;
            }
            case 1:{
                payload = new q1_2(this);
                break;
            }
        }
    }

    public InitializationParamsImpl(ArrayList urls, io.bidmachine.tracking.d_2 tracker) {
        this.kind = 2;
        payload = urls;
        data = tracker;
    }

    public InitializationParamsImpl(w1_2 initTask, String sessionId) {
        this.kind = 3;
        data = initTask;
        payload = sessionId;
    }

    public InitializationParamsImpl(TargetingParams targetingParams, DataRestrictionsImpl dataRestrictions) {
        this.kind = 4;
        payload = new TargetingInfoImpl(targetingParams);
        data = dataRestrictions;
    }

    // Null or empty keys are ignored. Only IABGPP_GppSID changes state: data becomes the list of
    // ids parsed from the stored value, or null.
    public void loadConsent(SharedPreferences sharedPreferences, String key) {
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "IABTCF_gdprApplies":{
                    io.bidmachine.util.o_2.G(sharedPreferences, key, -1);
                    break;
                }
                case "IABGPP_GppSID":{
                    String gppSID = io.bidmachine.util.o_2.I(sharedPreferences, key);
                    if (TextUtils.isEmpty(gppSID)) {
                        data = null;
                        return;
                    }
                    try {
                        // Parts are split on underscores, and empty or non-numeric parts are
                        // dropped, so "2_x__7" gives [2, 7]; any unexpected throw leaves data
                        // null.
                        String[] arraySid = gppSID.split("_");
                        // A value made only of underscores, such as "_", splits to nothing and
                        // sets data to null.
                        if (arraySid.length == 0){
                            data = null;
                            return;
                        }
                        data = new ArrayList<Integer>();
                        for (String sid : arraySid){
                            Integer value;
                            if (!TextUtils.isEmpty(sid)) {
                                try {
                                    value = Integer.parseInt(sid);
                                } catch (Throwable ignore) {
                                    value = null;
                                }
                            } else {
                                value = null;
                            }
                            if (value != null){
                                ((ArrayList<Integer>) data).add(value);
                            }
                        }
                    } catch (Throwable e) {
                        io.bidmachine.core.a_2.i(e);
                        data = null;
                    }
                    break;
                }
                case "IABConsent_SubjectToGDPR":{
                    String subject = io.bidmachine.util.o_2.I(sharedPreferences, key);
                    if (subject != null){
                        if (subject.equals("1")){
                        }
                    }
                    break;
                }
                case "IABUSPrivacy_String":
                case "IABConsent_ConsentString":
                case "IABTCF_TCString":
                case "IABGPP_HDR_GppString": {
                    io.bidmachine.util.o_2.I(sharedPreferences, key);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isTestMode() {
        return k1_2.d().w_3;
    }

    @Override
    public io.bidmachine.models.g_2 getTargetingInfo() {
        return (TargetingInfoImpl) payload;
    }

    @Override
    public io.bidmachine.models.d_2 getDataRestrictions() {
        return (DataRestrictionsImpl) data;
    }

    // Works when data is the map built for kind 0; the removal runs while holding payload, the
    // kind-0 lock object.
    public void removeEntry(String uniqueKey) {
        synchronized (payload) {
            final io.bidmachine.core.g_2 entry =
                    (io.bidmachine.core.g_2) ((HashMap) data).remove(uniqueKey);
        }
    }

    // Kind 2 only casts the result to a String. Every other kind is handled as initialization: the
    // init task's b() runs first, even for a null response.
    @Override
    public void onSuccess(Object data) {
        switch (this.kind) {
            case 2:{
                String content = (String) data;
                break;
            }
            default: {
                final InitResponse initResponse = (InitResponse) data;
                final String sessionId = (String) this.payload;
                final w1_2 initTask = (w1_2) this.data;
                initTask.b();

                if (initResponse != null) {
                    // A non-null response is saved Base64-encoded under "initData", with the
                    // session id under "init_data_session_id"; a save failure is swallowed, so the
                    // response is still passed to the k1_2 object from the task's dispatcher.
                    final Context context = initTask.a_5;

                    try {
                        final String encodedMessage = Base64.encodeToString(initResponse.toByteArray(), 0);
                        io.bidmachine.util.o_2.Q(PreferenceStore.get(context), "initData", encodedMessage);
                        io.bidmachine.util.o_2.Q(PreferenceStore.get(context), "init_data_session_id", sessionId);
                    } catch (Exception ignore) { }

                    final y0_2 resultDispatcher = initTask.c;
                    final k1_2 sdk = (k1_2) resultDispatcher.d;
                    final String sessionUuid = SessionManager.get()
                            .getSessionId();
                    sdk.b(sessionUuid, initResponse, sessionId);

                    // Extras and ad-network registration need the context in sdk.s, so both are
                    // skipped while it is null; a null network list registers nothing.
                    if (sdk.s != null) {
                        ExtraParamsManager.get().setExtras(sdk.s, initResponse.getExtras());
                        final Context context2 = sdk.s;
                        final List<AdNetwork> list = initResponse.getAdNetworksList();
                        if (list != null) {
                            for (final AdNetwork adNetwork : list) {
                                NetworkRegistry.registerInitNetwork(context2, adNetwork);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    // Failure callback. Kind 2 substitutes a generic "Failed to track URL" error when none is
    // given and passes the URLs, tracker and Error action value to h1_2.e.
    @Override
    public void e(Object data) {
        switch (this.kind) {
            case 2:{
                io.bidmachine.utils.a_2 adError = (io.bidmachine.utils.a_2) data;
                if (adError == null) {
                    adError = io.bidmachine.utils.a_2.c("Failed to track URL");
                }
                h1_2.e((List) payload, (io.bidmachine.tracking.d_2) this.data,
                        TrackEventType.Error.getActionValue(), adError);
                break;
            }
            // Other kinds handle the failure as an init failure and hand the task a t1_2 built
            // from its dispatcher with argument 1.
            default: {
                final io.bidmachine.utils.a_2 adError = (io.bidmachine.utils.a_2) data;
                final w1_2 initTask = (w1_2) this.data;
                final y0_2 resultDispatcher = initTask.c;
                initTask.a(new t1_2(resultDispatcher, 1));
                break;
            }
        }
    }
}
