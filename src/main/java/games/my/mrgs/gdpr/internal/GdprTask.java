/*
 * Packs up to four untyped arguments and a kind number into one Runnable, and run casts them back
 * for the job that kind selects. Kind 0 starts the agreement flow for a module, optionally through
 * the COPPA flow first. Kind 1 builds a tracker event payload; kind 4 releases an audio track and
 * decrements a shared counter; kind 5 opens a deeplink and reports the outcome to a listener.
 * Kinds 2, 3 and 6 to 9 forward their arguments to static methods. Any other kind posts an
 * email-create request and passes the parsed response or an error to the UI thread.
 */
package games.my.mrgs.gdpr.internal;

import app.codec.MultiAdapter;
import app.core.AdvertisingIdHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;

import androidx.compose.foundation.lazy.layout.d0_2;

import coppa.ResultCallback;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.safedk.android.utils.Logger;
import com.vungle.ads.internal.u2_2;

import fingerprint.collect.HostConfig;

import coppa.CoppaImpl;
import coppa.CoppaStorage;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.HttpResponse;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot;
import games.my.mrgs.internal.api.TimeoutConfig;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.tracker.EventEnricher;
import games.my.mrgs.tracker.Tracker;

import app.holder.MultiRoleHolder;

import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.x_2;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import responses.EmailCreateResponse;

import app.security.storage.SecureStorageHelper;

import util.StringUtils;

import tasks.DispatchTask;

// Runnable that carries up to four arguments and runs the task selected by kind.
public final class GdprTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 9 have their own case; every other value runs the
     * default email-create branch.
     */
    public final int kind;
    /**
     * The slots have no fixed types; each case casts them differently, so the kind and argument
     * order must match what run expects.
     */
    public final Object target, extra, value1, value2;

    /**
     * Fixed to kind 8, with applicationId in extra, as case 8 reads it.
     */
    public GdprTask(JSONObject jSONObject, String str, ViewOnClickListener applicationId, String str2) {
        this.kind = 8;
        this.target = jSONObject;
        this.value1 = str;
        this.extra = applicationId;
        this.value2 = str2;
    }

    /**
     * Argument order is (target, extra, value1, value2).
     */
    public GdprTask(Object target, Object extra, Object value1, Object value2, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Same slots, but ordered (target, value1, value2, extra). Java picks this overload over the
     * Object one when the second and third arguments are statically Strings.
     */
    public GdprTask(Object target, String value1, String value2, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
        this.extra = extra;
    }

    /**
     * Fixed to kind 6, with the listener in value2 and the String in value1.
     */
    public GdprTask(IronSourceNativeAdAdapter target, JSONObject extra, NativeAdSmashListener value2, String value1) {
        this.kind = 6;
        this.target = target;
        this.extra = extra;
        this.value2 = value2;
        this.value1 = value1;
    }

    @Override
    public final void run() {
        // Used only by case 5, where it stays null unless the final deeplink parse succeeds.
        Uri uri = null;
        switch (this.kind) {
            case 0:
                DefaultGdprModule module = (DefaultGdprModule) this.target;
                Activity activity = (Activity) this.extra;
                String projectId = (String) this.value1;
                String lang = (String) this.value2;
                // With automatic COPPA enabled, module, activity, projectId and lang are passed to
                // the callback object given to showCoppaFlowIfNeed. Otherwise the agreement is
                // shown directly.
                if (module.showParams.isAutomaticCOPPAFlowEnabled()) {
                    MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity, new androidx.fragment.app.e_2(module, activity, projectId, lang, 8));
                } else {
                    module.showAgreementWithLocalization(activity, projectId, lang);
                }
                break;
            case 1:
                Tracker tracker = (Tracker) this.target;
                String eventType = (String) this.value1;
                String eventName = (String) this.value2;
                Map eventMap = (Map) this.extra;
                HashMap ce = tracker.customEndpoints;
                HashMap map = new HashMap();
                // Only custom events get eventName. For example, event/custom/ with name level_up
                // starts the map as {eventName: level_up}.
                if (eventType.equals("event/custom/")) {
                    map.put("eventName", eventName);
                }
                // Merge order sets priority: custom endpoints overwrite eventName, and eventMap
                // entries overwrite both on equal keys.
                if (!ce.isEmpty()) {
                    map.putAll(ce);
                }
                if ((eventMap != null) && (!eventMap.isEmpty())) {
                    map.putAll(eventMap);
                }
                // A null or empty eventMap still yields a JSON object holding whatever entries
                // came before.
                JSONObject eventMapJsonObject = new JSONObject(map);
                DispatchTask dispatchTask = new DispatchTask(tracker, eventType, eventName, 10);
                // The payload and the dispatch task go into an EventEnricher, which is passed as
                // the callback of getOpenUDID.
                MRGSDevice.getInstance().getOpenUDID(new EventEnricher(2, eventMapJsonObject, dispatchTask));
                break;
            case 2:
                I0.a((I0) this.target, (String) this.value1, (String) this.value2, (String) this.extra);
                break;
            case 3:
                O0.a((O0) this.target, (String) this.value1, (String) this.value2, (PluginErrorDetails) this.extra);
                break;
            case 4:
                AudioTrack audioTrack = (AudioTrack) this.target;
                AdvertisingIdHolder handler = (AdvertisingIdHolder) this.extra;
                Handler handler1 = (Handler) this.value1;
                io.bidmachine.media3.exoplayer.audio.j_2 audioConfig = (io.bidmachine.media3.exoplayer.audio.j_2) this.value2;
                // Flush and release sit inside try so the finally block still posts and updates
                // the shared counter if either one throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    if (handler != null && handler1.getLooper().getThread().isAlive()) {
                        handler1.post(new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2(27, handler, audioConfig));
                    }
                    // Decrements the shared counter under the shared lock. At zero, the shared
                    // object is shut down and set to null so it is not reused.
                    synchronized (io.bidmachine.media3.exoplayer.audio.s_2.j0) {
                        io.bidmachine.media3.exoplayer.audio.s_2.l0--;
                        if (io.bidmachine.media3.exoplayer.audio.s_2.l0 == 0) {
                            io.bidmachine.media3.exoplayer.audio.s_2.k0.shutdown();
                            io.bidmachine.media3.exoplayer.audio.s_2.k0 = null;
                        }
                    }
                }
                break;
            case 5:
                io.bidmachine.util.g_2 failure = io.bidmachine.util.g_2.d;
                AdvertisingIdHolder trackableUriBuilder = (AdvertisingIdHolder) this.target;
                Context context = (Context) this.extra;
                Uri deeplinkUri = (Uri) this.value1;
                io.bidmachine.util.e_2 resultListener = (io.bidmachine.util.e_2) this.value2;
                // These getClass calls throw NullPointerException if trackableUriBuilder or
                // context is null.
                trackableUriBuilder.getClass();
                context.getClass();
                String deeplinkUrl = deeplinkUri.toString();
                // An empty URL, or an empty result from normalization, reports the failure value
                // without opening anything.
                if (deeplinkUrl != null && deeplinkUrl.length() != 0) {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    String normalizedDeeplinkUrl = io.bidmachine.util.n_2.c(deeplinkUrl);
                    if (normalizedDeeplinkUrl != null && normalizedDeeplinkUrl.length() != 0) {
                        Uri normalizedDeeplinkUri = null;
                        try {
                            normalizedDeeplinkUri = io.bidmachine.util.o_2.L(normalizedDeeplinkUrl);
                        } catch (Throwable unused) {}
                        // If parsing fails the flag set is empty, which leads to the path without
                        // lraw below.
                        Set set = normalizedDeeplinkUri == null ? EmptySet.c : null;
                        if (set == null) {
                            // A missing bmcp parameter is treated as an empty string before it is
                            // turned into the flag set using the underscore delimiter.
                            String queryParameter = normalizedDeeplinkUri.getQueryParameter("bmcp");
                            if (queryParameter == null) {
                                queryParameter = "";
                            }
                            Iterable iterable = (Iterable) StringsKt.a0(queryParameter, new String[]{"_"}, 0, 6);
                            ArrayList arrayList = new ArrayList();
                            for (Object next : iterable) {
                                Object trimInput = next;
                                if (!StringsKt.S((String) trimInput)) {
                                    arrayList.add(trimInput);
                                }
                            }
                            set = CollectionsKt.toSet(arrayList);
                        }
                        // Without lraw the normalized URL is handled by the helpers below. With
                        // lraw the original deeplinkUrl is opened as a VIEW intent instead.
                        if (!set.contains("lraw")) {
                            if (io.bidmachine.util.o_2.C(normalizedDeeplinkUrl)) {
                                // A new single-thread executor is created for each such call, so
                                // this work runs off the caller's thread.
                                Executors.newSingleThreadExecutor().execute(new io.bidmachine.rendering.internal.adform.video.b_2(applicationContext, normalizedDeeplinkUrl, resultListener, 5));
                            } else {
                                io.bidmachine.util.taskmanager.handler.a_2 mainHandler = io.bidmachine.util.m_2.a;
                                io.bidmachine.util.m_2.b(io.bidmachine.util.o_2.F(applicationContext, normalizedDeeplinkUrl), resultListener);
                            }
                        } else {
                            // With rcp, the bmcp parameter is handled on the original URL before
                            // opening. If that URL fails to parse, deeplinkUrl is left unchanged.
                            if (set.contains("rcp")) {
                                Uri normalizedDeeplinkUri2 = null;
                                try {
                                    normalizedDeeplinkUri2 = io.bidmachine.util.o_2.L(deeplinkUrl);
                                } catch (Throwable unused) {}
                                if (normalizedDeeplinkUri2 != null) {
                                    Collection v = (Collection) x_2.V(new String[]{"bmcp"});
                                    v.getClass();
                                    if (!v.isEmpty()) {
                                        // Starts from a copy with an empty query, then o_2.d gets
                                        // the builder, the original URI and the collection holding
                                        // bmcp before the build.
                                        Uri.Builder clearQuery = normalizedDeeplinkUri2.buildUpon().clearQuery();
                                        clearQuery.getClass();
                                        io.bidmachine.util.o_2.d(clearQuery, normalizedDeeplinkUri2, v);
                                        Uri build = clearQuery.build();
                                        build.getClass();
                                        normalizedDeeplinkUri2 = build;
                                    }
                                    String uri2 = normalizedDeeplinkUri2.toString();
                                    uri2.getClass();
                                    deeplinkUrl = uri2;
                                }
                            }
                            try {
                                uri = io.bidmachine.util.o_2.L(deeplinkUrl);
                            } catch (Throwable unused) {}
                            // A URL that does not parse reports the failure value.
                            if (uri == null) {
                                resultListener.d(failure);
                            } else {
                                Object createFailure;
                                try {
                                    // Starts a VIEW intent with the given flags and reports g_2.c.
                                    // Any throwable is caught into a Result.Failure, so the
                                    // failure value is reported instead.
                                    Intent data = new Intent("android.intent.action.VIEW", uri).setFlags(268435456);
                                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, data);
                                    resultListener.d(io.bidmachine.util.g_2.c);
                                    createFailure = Unit.a;
                                } catch (Throwable th) {
                                    createFailure = new Result.Failure(th);
                                }
                                if (Result.a(createFailure) != null) {
                                    resultListener.d(failure);
                                }
                            }
                        }
                    } else {
                        resultListener.d(failure);
                    }
                } else {
                    resultListener.d(failure);
                }
                break;
            // Cases 6 to 9 only cast the slots to the types their targets take and forward them to
            // static methods.
            case 6:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.target, (JSONObject) this.extra, (NativeAdSmashListener) this.value2, (String) this.value1);
                break;
            case 7:
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.target, (AdapterNativeAdData) this.extra, (AdapterNativeAdViewBinder) this.value1, (AdInfo) this.value2);
                break;
            case 8:
                ViewOnClickListener.a((JSONObject) this.target, (String) this.value1, (ViewOnClickListener) this.extra, (String) this.value2);
                break;
            case 9:
                u2_2.a((u2_2) this.target, (Context) this.extra, (String) this.value1, (ResultCallback) this.value2);
                break;
            default:
                // Every kind outside 0 to 9 lands here and expects a CoppaImpl target, email and
                // language strings, and a MultiRoleHolder.
                CoppaImpl coppaImpl = (CoppaImpl) this.target;
                String str = (String) this.value1;
                String str2 = (String) this.value2;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.extra;
                SecureStorageHelper storageHelper = coppaImpl.coordinator;
                storageHelper.getClass();
                try {
                    JSONObject requestBodyJson = new JSONObject();
                    requestBodyJson.put("email", str);
                    requestBodyJson.put("lang", str2);
                    RequestBuilder newBuilder = new RequestBuilder();
                    Object obj = storageHelper.tertiary;
                    String url = ((CoppaImpl) ((CoppaStorage) storageHelper.primary).context).appId;
                    // The URL is the API base plus the email/create path, with {app_id} replaced
                    // by the appId reached through the storage helper.
                    newBuilder.url(((HostConfig) obj).apiUrl().concat("api/{app_id}/email/create/").replace("{app_id}", url));
                    d0_2 body = d0_2.e(MediaType.APPLICATION_JSON, requestBodyJson.toString());
                    newBuilder.method(Method.POST, body);
                    // Only the first timeout value is set, to 10000; the other two are 0.
                    newBuilder.timeouts = new TimeoutConfig(10000L, 0L, 0L);
                    HttpRequest request = newBuilder.build();
                    RequestIdGeneratorSnapshot client = storageHelper.getClient();
                    // newCall returns the response directly, so run blocks until the request
                    // finishes. The outcome is then moved to the UI thread.
                    HttpResponse response = new MultiAdapter(5, client, request).newCall();
                    // Success needs a non-empty body that holds a response object. Each missing
                    // piece throws, so every failure takes the same catch path.
                    if (response.isSuccessful()) {
                        String str3 = response.body;
                        if (StringUtils.isEmpty(str3)) {
                            throw new IllegalArgumentException("Http body is empty");
                        }
                        JSONObject responseJson = new JSONObject(str3);
                        if (responseJson.has("response")) {
                            responseJson = responseJson.getJSONObject("response");
                            EmailCreateResponse coppaCreateEmailResponse = new EmailCreateResponse(responseJson);
                            // The parsed response goes to the holder on the UI thread, and return
                            // skips the throw that follows.
                            ThreadUtils.runOnUiThread(new ru.evtatia.sdk.auth.socialAccounts.esia.a_2(7, multiRoleHolder, coppaCreateEmailResponse));
                            return;
                        }
                        throw new IllegalArgumentException("Response is null");
                    }
                    throw new IllegalArgumentException("Http request failed, code: " + response.code + " message: " + response.message);
                } catch (Throwable th2) {
                    // Wraps any throwable, including JSON errors and the checks above, and reports
                    // its message as MRGSError code 4 on the UI thread.
                    Throwable th3 = new Exception(th2.getMessage(), th2);
                    MRGSError error = new MRGSError(4, th3.getMessage());
                    ThreadUtils.runOnUiThread(new ru.evtatia.sdk.auth.socialAccounts.esia.a_2(8, multiRoleHolder, error));
                }
        }

    }

    /**
     * Logs the call, then starts the activity only when the intent is non-null. A null intent
     * returns without doing anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
