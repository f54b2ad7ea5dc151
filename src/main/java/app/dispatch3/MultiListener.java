/*
 * Gathers many unrelated callback interfaces into one class, so that a single object holding a
 * kind code and one target can serve as whichever callback it is handed to. Each callback method
 * casts target to the type it expects and forwards to it, and the methods that several interfaces
 * share (get, invoke, result) also switch on kind to choose the cast and the action. The caller
 * must pair kind and target with the interface the instance is used through, because a mismatch
 * shows up only as a ClassCastException when the callback runs. Both fields are final, so any
 * changing state lives in the target or in the objects passed in.
 */
package app.dispatch3;

import android.app.usage.UsageStatsManager;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.search.SearchBar;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.Consumer;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.K2;
import io.appmetrica.analytics.impl.U5;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.r0_2;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONObject;

import yads.dn0;
import yads.hf4;
import yads.ob3;
import yads.ty5;
import yads.yy5;
import yads.z32;
import yads.zi3;

public final class MultiListener implements dn0, ty5, ob3, EventListener.Factory, Consumer, MRGSDevice.CallbackOpenUDID,
        PurchasesUpdatedListener, OnApplyWindowInsetsListener, z1.b_2, com.vungle.ads.internal.ui.view.b_2,
        FunctionWithThrowable, ActivationBarrierCallback, Ve, io.bidmachine.utils.lazy.b_2,
        io.bidmachine.media3.common.util.f_2, io.bidmachine.media3.exoplayer.mediacodec.q_2 {

    /**
     * Only get, invoke and result read this value; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * The one captured object; the runtime type it needs depends on which callback is called and,
     * for get, invoke and result, on kind.
     */
    public final Object target;

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiListener(io.bidmachine.media3.exoplayer.analytics.a_2 analytics, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 24 (0x18) and keeps mediaLoad as target, so a later invoke copies mediaLoad.a
     * into the analytics listener's w field.
     */
    public MultiListener(io.bidmachine.media3.exoplayer.analytics.a_2 analytics,
            io.bidmachine.media3.exoplayer.source.r_2 loadInfo, io.bidmachine.media3.exoplayer.source.w_2 mediaLoad,
            IOException exception, boolean wasCanceled) {
        this.kind = 0x18;
        this.target = mediaLoad;
    }

    /**
     * Target must be a String array here; the result comes straight from Ue.b.
     */
    @Override
    public boolean a() {
        return Ue.b((String[]) target);
    }

    /**
     * Passes both volume values unchanged to the static helper, together with the view stored as
     * target.
     */
    @Override
    public void a(float volume, float muteVolume) {
        com.vungle.ads.internal.ui.view.m_2.a((com.vungle.ads.internal.ui.view.m_2) target, volume, muteVolume);
    }

    /**
     * Scores a codec candidate against the format held in target, returning 1 when the type
     * matches and both checks pass, and 0 otherwise.
     */
    @Override
    public int a(Object candidate) {
        io.bidmachine.media3.common.n_2 format = (io.bidmachine.media3.common.n_2) target;
        io.bidmachine.media3.exoplayer.mediacodec.l_2 codecInfo = (io.bidmachine.media3.exoplayer.mediacodec.l_2) candidate;
        // The candidate's b_4 may equal either the format's n or the value r_2.b derives from the
        // format; if n differs but r_2.b yields the same value as b_4, the type still matches.
        boolean typeMatches = codecInfo.b_4.equals(format.n)
                || codecInfo.b_4.equals(io.bidmachine.media3.exoplayer.mediacodec.r_2.b(format));
        boolean supported = false;
        // c (called with false) and d run only after a type match, so a candidate of another type
        // never reaches them.
        if (typeMatches) {
            if (codecInfo.c(format, false)) {
                if (codecInfo.d(format)) {
                    supported = true;
                }
            }
        }
        // Example: the type matches and c returns true but d returns false, so supported stays
        // false and 0 is returned.
        return supported ? 1 : 0;
    }

    /**
     * Takes the asynchronous GDPR status result and reports a single boolean to the callback
     * stored as target.
     */
    @Override
    public void accept(Object obj) {
        MRGSGDPR.MRGSGDPRAsyncStatus callback = (MRGSGDPR.MRGSGDPRAsyncStatus) target;
        games.my.mrgs.gdpr.internal.g_2 status = (games.my.mrgs.gdpr.internal.g_2) obj;
        Log.d("MRGSGDPR", "#checkIfUserGetsUnderGDPR result: " + status);
        // A null status is reported as true, the same as a status with d set; only a non-null
        // status with d false gives false.
        callback.onAsyncStatus(status == null || status.d);
    }

    /**
     * Passes the stored s2_2 instance and the supplied UsageStatsManager to K2.b and returns its
     * result unchanged.
     */
    @Override
    public Object apply(Object obj) {
        return K2.b((io.appmetrica.analytics.impl.s2_2) target, (UsageStatsManager) obj);
    }

    /**
     * Forwards the display to the target, which must be a yy5.
     */
    public void b(Display display) {
        ((yy5) target).a(display);
    }

    /**
     * Builds a new event listener for each call by passing the stored d_2 target and the call to
     * c_2.a.
     */
    @Override
    public EventListener create(Call call) {
        return io.appmetrica.analytics.networkokhttp.impl.c_2.a(
                (io.appmetrica.analytics.networkokhttp.impl.d_2) target, call);
    }

    /**
     * Builds a message naming an unsupported enum constant. Kinds 14, 15 and 16 read target as a
     * task name, view component type or event name, and any other kind reads it as a scale type;
     * for example, kind 16 with a constant named X gives "Unsupported EventName - X".
     */
    @Override
    public Object get() {
        switch (kind) {
            case 14:
                return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) target).name();
            case 15:
                return "Unsupported ViewComponentType - "
                        + ((Rendering.Phase.ViewComponent.ViewComponentType) target).name();
            case 16:
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) target).name();
            default:
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) target).name();
        }
    }

    /**
     * Hands window-insets handling to the static helper on the stored l_2 instance and returns the
     * insets it produces.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return com.vungle.ads.internal.ui.l_2.a((com.vungle.ads.internal.ui.l_2) target, view, windowInsetsCompat);
    }

    /**
     * Applies one event to the listener passed in as object, and kind chooses both the casts and
     * the action: kinds 2 and 18 to 22 forward target to a call, while 24, 25 and the default
     * write into fields of the analytics listener.
     */
    @Override
    public void invoke(Object object) {
        switch (kind) {
            case 2:
                // Here target is the zi3 first argument and object the hf4 second, and both go to
                // the static z32.a instead of a listener method.
                z32.a((zi3) target, (hf4) object);
                break;
            case 18:
                ((io.bidmachine.media3.common.g0_2) object).t((io.bidmachine.media3.common.z_2) target);
                break;
            case 19:
                ((io.bidmachine.media3.common.g0_2) object).q((r0_2) target);
                break;
            case 20:
                ((io.bidmachine.media3.common.g0_2) object).o((io.bidmachine.media3.common.text.c_2) target);
                break;
            case 21:
                ((io.bidmachine.media3.common.g0_2) object).t(((io.bidmachine.media3.exoplayer.s_2) target).c.P);
                break;
            case 22:
                ((io.bidmachine.media3.common.g0_2) object).l((io.bidmachine.media3.common.b0_2) target);
                break;
            case 24: {
                io.bidmachine.media3.exoplayer.analytics.i analyticsListener = (io.bidmachine.media3.exoplayer.analytics.i) object;
                io.bidmachine.media3.exoplayer.source.w_2 mediaLoad = (io.bidmachine.media3.exoplayer.source.w_2) target;
                // Overwrites the listener's w with the load's a, replacing any earlier value.
                analyticsListener.w = mediaLoad.a;
                break;
            }
            case 25: {
                io.bidmachine.media3.exoplayer.analytics.i analyticsListener = (io.bidmachine.media3.exoplayer.analytics.i) object;
                io.bidmachine.media3.exoplayer.f_2 counters = (io.bidmachine.media3.exoplayer.f_2) target;
                // These counters add up rather than overwrite: with y at 3 and g at 2, y ends at
                // 5, and each further call adds again.
                analyticsListener.y += counters.g;
                analyticsListener.z += counters.e;
                break;
            }
            // Every kind not listed, including 23 and any value below 2, stores target as a
            // PlaybackException in the listener's o field, replacing the earlier one.
            default: {
                io.bidmachine.media3.exoplayer.analytics.i analyticsListener = (io.bidmachine.media3.exoplayer.analytics.i) object;
                analyticsListener.o = (PlaybackException) target;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // The purchase list is used only for logging; the tracker's a method then runs whatever
        // the result.
        games.my.mrgs.internal.payautotracker.google.e_2 tracker = (games.my.mrgs.internal.payautotracker.google.e_2) target;
        // The count is logged as null when the list is null, so a missing list does not throw
        // here.
        MRGSLog.d(new StringBuilder("MRGSPurchaseTracker[GoogleBilling], onPurchasesUpdated: ").append(billingResult)
                .append(", purchases: ").append(list != null ? Integer.valueOf(list.size()) : null).toString());
        tracker.a();
    }

    /**
     * Keeps the search bar focusable in touch mode exactly while touch exploration is enabled.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        View searchBar = (SearchBar) target;
        int searchBarConstant = SearchBar.o0_2;
        searchBar.setFocusableInTouchMode(enabled);
    }

    /**
     * Runs when the awaited activation barrier finishes and forwards to U5.a with the stored U5.
     */
    @Override
    public void onWaitFinished() {
        U5.a((U5) target);
    }

    /**
     * Takes the device identifier s. For kind 5 it fills the request map held in target and queues
     * it in a shared sending buffer; any other kind builds a JSON config request from the
     * identifier.
     */
    @Override
    public void result(String s) {
        switch (kind) {
            case 5: {
                MRGSMap map = (MRGSMap) target;
                // This wrapper carries status 1 and, further down, the whole request map under
                // params.
                MRGSMap sendingObject = new MRGSMap();
                sendingObject.put("status", 1);
                MRGSMap parameters = (MRGSMap) map.get("GET");
                // GET is read with no fallback, while POST falls back to a new empty map when it
                // is missing.
                MRGSMap post = (MRGSMap) map.get("POST", new MRGSMap());
                Object sendNow = map.getFromPath("SENDING_PARAMS", "SEND_NOW");
                // SEND_NOW under SENDING_PARAMS decides where the request is queued; a missing
                // value counts as false.
                final boolean sendNowBool = sendNow != null ? (boolean) sendNow : false;
                // Identifier, model, memory, reachability and ids go into the POST body; device
                // name, platform, time, versions and locale go into the GET parameters.
                post.put("openUDID", s);
                parameters.put("deviceName", MRGSDevice.getInstance().getName());
                post.put("localizedModel", MRGSDevice.getInstance().getModel());
                parameters.put("platform", MRGSDevice.getInstance().getPlatform());
                parameters.put("currentTime", sg.a_2.v());
                parameters.put("libVersion", "6.38.2:11441");
                parameters.put("protocol", "5.0");
                parameters.put("appVersion", games.my.mrgs.internal.AppInfo.getInstance().getVersionName());
                parameters.put("appBuild", games.my.mrgs.internal.AppInfo.getInstance().getBuildNumber());
                parameters.put("systemVersion", MRGSDevice.getInstance().getSystemVersion());
                parameters.put("country", MRGSDevice.getInstance().getCountry());
                parameters.put("language", MRGSDevice.getInstance().getLanguage());
                // A userId already present in POST is kept; otherwise the current user id is added
                // only when userIdOptional.b() returns true.
                if (post.objectForKey("userId") == null) {
                    ye.b_2 userIdOptional = MRGSUsers.getInstance().getCurrentUserIdOptional();
                    if (userIdOptional.b()) {
                        post.put("userId", (String) userIdOptional.a);
                    }
                }
                post.put("memoryMax", MRGSDevice.getInstance().getHwMemoryMax());
                post.put("memoryUse", MRGSDevice.getInstance().getHwMemoryUse());
                post.put("reachability", MRGSDevice.getInstance().getReachability());
                post.put("requestUniqueId", sg.a_2.i() + System.currentTimeMillis());
                // The previous-request fields are always sent as empty strings from this path.
                post.put("previousRequestIdentifier", "");
                post.put("previousRequestFailReason", "");
                String utmSource = sg.a_2.m("MRGSUtmSource", "");
                // Tracking is added only when the value read for MRGSUtmSource is non-empty; with
                // the empty default it is left out.
                if (utmSource.length() > 0) {
                    post.put("tracking", new MRGSMap("utm_source", utmSource));
                }
                // POST and GET are written back because POST may be the freshly created fallback
                // map.
                map.put("POST", post);
                map.put("GET", parameters);
                sendingObject.put("params", map);
                ArrayList sendingBuffer = games.my.mrgs.internal.m0_2.i;
                // The buffer is a shared static list, so each add and the size read happen under
                // its lock; send-now requests go to the front and others to the back.
                synchronized (sendingBuffer) {
                    if (sendNowBool) {
                        sendingBuffer.add(0, sendingObject);
                    } else {
                        sendingBuffer.add(sendingObject);
                    }

                    MRGSLog.d("addToSendingBufferReadyObject: " + sendingBuffer.size());
                }
                // Only send-now requests start a background task at once; other requests are only
                // queued here.
                if (sendNowBool) {
                    ThreadUtils.invokeInBackground(new b8.a_2(16));
                }
                break;
            }
            default: {
                // Posts the identifier, app build and version numbers and the current user to the
                // service's config endpoint as JSON.
                games.my.mrgs.internal.api.NamedSource service = (games.my.mrgs.internal.api.NamedSource) target;
                try {
                    JSONObject object = new JSONObject();
                    object.put("deviceId", s);
                    // mobTrackingEnabled is always sent as 0 from this path.
                    object.put("mobTrackingEnabled", 0);
                    object.put("appBuild", games.my.mrgs.internal.AppInfo.getInstance().getBuildNumber());
                    object.put("appVersion", games.my.mrgs.internal.AppInfo.getInstance().getVersionName());
                    object.put("libVersion", "6.38.2:11441");
                    // putOpt leaves userId out when the current user id is null.
                    object.putOpt("userId", MRGSUsers.getInstance().getCurrentUserId());
                    games.my.mrgs.internal.api.RequestBuilder builder = new games.my.mrgs.internal.api.RequestBuilder();
                    fingerprint.collect.HostConfig hostConfig = service.source;
                    String appId = service.name;
                    // concat adds no separator, so the base URL must end with a slash: base B/
                    // with name abc gives B/api/abc/config.
                    builder.url(hostConfig.getBaseUrl().concat("api/{app_id}/config").replace("{app_id}", appId));
                    androidx.compose.foundation.lazy.layout.d0_2 body = androidx.compose.foundation.lazy.layout.d0_2
                            .e(MediaType.APPLICATION_JSON, object.toString());
                    builder.method(Method.POST, body);
                    games.my.mrgs.internal.api.HttpRequest request = builder.build();
                    Thread backgroundThread = games.my.mrgs.internal.TransferManager2.transferThread;
                    util.StringUtils.execute(new games.my.mrgs.internal.SendingBufferAddTask(request, 0));
                } catch (Exception e) {
                    MRGSLog.error("MRGServiceApi#config, exception: " + e);
                }
            }
        }
    }
}
