/*
 * Sends age-gate events to the service's pub/gdprMetric.php endpoint as a hashed JSON POST. It
 * also serves as a small adapter. Its single callback field holds a lazy HTTP client, a
 * continuation or an AgeSignalsResultCallback, depending on the constructor. Each method casts
 * that field to the type it needs, so an instance fits only the method matching what it was built
 * with.
 */
package games.my.mrgs.age.gate.internal;

import android.util.Log;

import androidx.compose.foundation.lazy.layout.d0_2;


import com.google.android.gms.tasks.OnSuccessListener;

import crypto.CipherUtils;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.gdpr.internal.ComplianceInfo;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.TransferManager2;
import games.my.mrgs.internal.api.HttpCall;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot;
import games.my.mrgs.utils.optional.Consumer;

import java.util.AbstractMap;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;


public final class GdprMetricReporter implements Consumer, OnSuccessListener {

    public final Object callback;
    public GdprMetricReporter() {
        // The lazy yields TransferManager2.client, which sendGdprMetric later casts to
        // RequestIdGeneratorSnapshot.
        this.callback = kotlin.LazyKt.lazy(() -> TransferManager2.client);
    }

    public GdprMetricReporter(Object obj) {
        this.callback = obj;
    }

    /**
     * The callback gets the result of executing the HTTP call, or Boolean.FALSE when any step
     * inside the try throws; the exception is logged, not rethrown.
     */
    public void sendGdprMetric(String projectId, String projectSecret, String gdprHash,
                                      ArrayList events, Function1 callback) {
        java.util.Objects.requireNonNull(projectId); java.util.Objects.requireNonNull(projectSecret); java.util.Objects.requireNonNull(gdprHash);
        try {
            MRGService service = MRGService.getInstance();
            service.getClass();
            String url = ((MRGServiceImpl) service).hostConfig.getBaseUrl().concat("pub/gdprMetric.php");
            MRGSMap mrgMap = new MRGSMap();
            mrgMap.put("appId", projectId);
            mrgMap.put("gdprHash", gdprHash);
            ArrayList list = new ArrayList();
            // Each event becomes a map with eventId and eventNumber; errorCode and errorText are
            // added only when present.
            for (AgeGateEvent event : (ArrayList<AgeGateEvent>) events) {
                AbstractMap<Object, Object> map = new MRGSMap();
                map.put("eventId", event.getEventId());
                map.put("eventNumber", event.getEventNumber());
                if (event.getErrorCode() != null) {
                    map.put("errorCode", event.getErrorCode().intValue());
                }

                if (event.getErrorText() != null) {
                    map.put("errorText", event.getErrorText());
                }

                list.add(map);
            }
            Unit unit = Unit.INSTANCE;
            mrgMap.put("events", list);
            // The hash covers the encoded map joined with "&" and the project secret; it is added
            // to the JSON only after encoding, so it is not part of the hashed data.
            String encodedData = CipherUtils.encode(mrgMap, null);
            encodedData.getClass();
            String hash = CipherUtils.hash(encodedData + "&" + projectSecret);
            JSONObject json = new JSONObject(mrgMap);
            json.put("hash", hash);
            RequestBuilder builder = new RequestBuilder();
            builder.url(url);
            MediaType mediaType = MediaType.APPLICATION_JSON;
            String jsonString = json.toString();
            d0_2 body = d0_2.e(mediaType, jsonString);
            builder.method(Method.POST, body);
            HttpRequest request = builder.build();
            Object provider = this.callback;
            RequestIdGeneratorSnapshot snapshot = (RequestIdGeneratorSnapshot) ((kotlin.Lazy) provider).getValue();
            snapshot.getClass();
            callback.invoke(new HttpCall(snapshot, request).execute());
        } catch (Exception e) {
            Log.e("MRGSAgeGate", "Could not send event, cause: ", e);
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void accept(Object result) {
        ComplianceInfo info = (ComplianceInfo) result;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) callback;
        // Resumes the continuation given to the one-argument constructor with the ComplianceInfo.
        continuation.resumeWith(info);
    }

    @Override
    public void onSuccess(Object result) {
        // Forwards a successful task result to the AgeSignalsResultCallback given to the
        // one-argument constructor.
        AgeSignalsResultCallback callback = (AgeSignalsResultCallback) this.callback;
        callback.invoke(result);
    }
}
