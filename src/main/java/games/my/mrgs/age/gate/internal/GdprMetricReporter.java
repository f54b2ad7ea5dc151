package games.my.mrgs.age.gate.internal;

import android.util.Log;

import androidx.compose.foundation.lazy.layout.d0_2;
import androidx.lifecycle.l1_2;

import app.codec.MultiAdapter;
import app.dispatch3.FactoryProvider;

import com.google.android.gms.tasks.OnSuccessListener;

import crypto.CipherUtils;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.gdpr.internal.ComplianceInfo;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot;
import games.my.mrgs.utils.optional.Consumer;

import java.util.AbstractMap;
import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONObject;

import v7.Preconditions2;

/**
 * One class with three roles, chosen by the constructor. The no-arg form sends metrics, accept
 * resumes a continuation with a ComplianceInfo, and onSuccess forwards to an
 * AgeSignalsResultCallback. The type of callback depends on the constructor used, so calling the
 * wrong method fails with ClassCastException.
 */
public final class GdprMetricReporter implements Consumer, OnSuccessListener {

    public final Object callback;
    public GdprMetricReporter() {
        FactoryProvider initializer = new FactoryProvider(20);
        this.callback = kotlin.LazyKt.lazy(initializer);
    }

    public GdprMetricReporter(Object obj) {
        this.callback = obj;
    }

    /**
     * The request runs synchronously on the calling thread. The callback receives either the
     * result of execute() or Boolean.FALSE after any exception, so it must handle both.
     */
    public void sendGdprMetric(String projectId, String projectSecret, String gdprHash,
                                      ArrayList events, l1_2 callback) {
        Preconditions2.checkNotNull(projectId, projectSecret, gdprHash);
        try {
            MRGService service = MRGService.getInstance();
            service.getClass();
            String url = ((MRGServiceImpl) service).hostConfig.getBaseUrl().concat("pub/gdprMetric.php");
            MRGSMap mrgMap = new MRGSMap();
            mrgMap.put("appId", projectId);
            mrgMap.put("gdprHash", gdprHash);
            ArrayList list = new ArrayList();
            for (AgeGateEvent event : (ArrayList<AgeGateEvent>) events) {
                AbstractMap<Object, Object> map = new MRGSMap();
                map.put("eventId", event.eventId);
                map.put("eventNumber", event.eventNumber);
                // Optional fields are left out when null rather than sent as null.
                if (event.errorCode != null) {
                    map.put("errorCode", event.errorCode.intValue());
                }

                if (event.errorText != null) {
                    map.put("errorText", event.errorText);
                }

                list.add(map);
            }
            Unit unit = Unit.INSTANCE;
            mrgMap.put("events", list);
            String encodedData = CipherUtils.encode(mrgMap, null);
            encodedData.getClass();
            // The hash covers the encoded params joined to the secret with "&". The secret itself
            // never goes into the body, and the hash field is added afterwards, so it is not part
            // of the hashed data.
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
            // This cast holds only for an instance made by the no-arg constructor.
            RequestIdGeneratorSnapshot snapshot = (RequestIdGeneratorSnapshot) ((jf.h_2) provider).getValue();
            snapshot.getClass();
            callback.invoke(new MultiAdapter(5, snapshot, request).newCall().execute());
        } catch (Exception e) {
            Log.e("MRGSAgeGate", "Could not send event, cause: ", e);
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void accept(Object result) {
        // Used by requestAgeRangeFromGdpr, where callback is the continuation waiting for the
        // loaded agreement.
        ComplianceInfo info = (ComplianceInfo) result;
        mf.d_2 continuation = (mf.d_2) callback;
        continuation.resumeWith(info);
    }

    @Override
    public void onSuccess(Object result) {
        AgeSignalsResultCallback callback = (AgeSignalsResultCallback) this.callback;
        callback.invoke(result);
    }
}
