/*
 * Defers a call until run() executes it, choosing the work by an integer mode and carrying its
 * arguments in three untyped slots and a flag; run() casts the slots back to what that mode
 * expects, so mode and slot contents must agree or a ClassCastException is thrown. Modes 0 to 9
 * only forward to a static handler. Mode 10 opens an Android playback metrics session, may
 * register its listener on a player, and swaps the stored session id under the owner's lock. Any
 * other mode resolves an OpenUDID through a chain of sources and hands the result, possibly null,
 * to OpenUdid.deliver.
 */
package app.session;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.x2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.internal.ads.h_2;
import com.ironsource.L3;
import com.ironsource.cb_2;
import com.ironsource.ei_2;
import com.ironsource.p0_2;
import com.vungle.ads.internal.network.q_2;
import com.vungle.ads.internal.network.r_2;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;

import io.bidmachine.displays.mapper.d_2;
import io.bidmachine.media3.common.util.a_2;
import io.bidmachine.media3.exoplayer.analytics.f_2;
import io.bidmachine.media3.exoplayer.analytics.i;
import io.bidmachine.media3.exoplayer.analytics.j_2;
import io.bidmachine.media3.exoplayer.v_2;

import app.core.AdvertisingIdHolder;
import app.core.AdvertisingIdProvider;
import app.core.IdentifierCallable;
import app.core.MultiHandler;
import app.core.OpenUdid;
import app.core.ServiceDiscovery;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import crypto.CipherUtils;

import app.util.SharedPrefs;
import util.StringUtils;

/**
 * Runs one of several deferred callbacks, selected by {@code mode}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); the constructors at 159, 167, 199 and 207 fix it, the others
     * take it from the caller.
     */
    public final int mode;
    public final boolean flag;
    /**
     * Slots whose types depend on mode, e.g. in mode 10 target is a Context, payload the player
     * and extra the session id owner.
     */
    public final Object target, payload, extra;

    public DispatchRunnable(r_2 target, q_2 payload, String extra, boolean flag) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * The two strings keep their order: run() passes extra before payload to s_2.l, matching the
     * order given here.
     */
    public DispatchRunnable(com.ironsource.sdk.controller.v_2.s_2 controller, boolean flag, String extra, String payload) {
        this.mode = 9;
        this.target = controller;
        this.flag = flag;
        this.extra = extra;
        this.payload = payload;
    }

    public DispatchRunnable(int mode, Object target, Object payload, Object extra, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The caller must pass a mode whose branch reads extra as a String, such as 1, which also
     * reads payload as a Map.
     */
    public DispatchRunnable(Object target, String extra, boolean flag, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fits modes 4 and 7, which read extra as a String and payload as a MaxError; mode 5 reads the
     * error from extra instead and cannot use this constructor.
     */
    public DispatchRunnable(boolean flag, Object target, String extra, MaxError payload, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    public DispatchRunnable(Context context, boolean flag, v_2 player, j_2 sessionIdOwner) {
        this.mode = 10;
        this.target = context;
        this.flag = flag;
        this.payload = player;
        this.extra = sessionIdOwner;
    }

    /**
     * Mode 11 has no case of its own, so run() handles it in the default branch.
     */
    public DispatchRunnable(OpenUdid openUdid, games.my.mrgs.internal.h_2 consumer, boolean flag, Context context) {
        this.mode = 11;
        this.target = openUdid;
        this.payload = consumer;
        this.flag = flag;
        this.extra = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // Stays null when the metrics service is absent, which the check at 261 turns into an
        // early return.
        i metricsListener = null;
        switch (mode) {
            case 0:
                r_2.a((r_2) target, (q_2) payload, (String) extra, flag);
                return;
            case 1:
                EventServiceImpl.a((EventServiceImpl) target, (String) extra, (Map) payload, flag);
                return;
            // Cases 2 to 7 put flag first, while cases 0, 1, 8 and 9 put it last, so the argument
            // order differs per handler.
            case 2:
                x2_2.H(flag, (MaxAdExpirationListener) target, (MaxAd) payload, (MaxAd) extra);
                return;
            case 3:
                x2_2.d(flag, (MaxRewardedAdListener) target, (MaxAd) payload, (MaxReward) extra);
                return;
            case 4:
                x2_2.J(flag, (MaxNativeAdListener) target, (String) extra, (MaxError) payload);
                return;
            case 5:
                x2_2.G(flag, (MaxAdListener) target, (MaxAd) payload, (MaxError) extra);
                return;
            case 6:
                x2_2.K(flag, (MaxNativeAdListener) target, (MaxNativeAdView) payload, (MaxAd) extra);
                return;
            case 7:
                x2_2.p(flag, (MaxAdListener) target, (String) extra, (MaxError) payload);
                return;
            case 8:
                cb_2.a_2.c((p0_2) target, (String) extra, (L3) payload, flag);
                return;
            case 9:
                com.ironsource.sdk.controller.v_2.s_2.l((com.ironsource.sdk.controller.v_2.s_2) target, flag,
                        (String) extra, (String) payload);
                return;
            case 10:
                Context context = (Context) target;
                boolean registerListener = this.flag;
                v_2 player = (v_2) payload;
                j_2 sessionIdOwner = (j_2) extra;
                // The lookup can return null where the platform lacks the service; then nothing is
                // registered and the owner's session id is left as it was.
                MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                if (mediaMetricsManager != null) {
                    PlaybackSession createPlaybackSession = mediaMetricsManager.createPlaybackSession();
                    metricsListener = new i(context, createPlaybackSession);
                }
                if (metricsListener == null) {
                    a_2.C("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The listener is added to the player's analytics only when the flag is set, but
                // the new session id is stored in either case.
                if (registerListener) {
                    f_2 analytics = player.s;
                    analytics.getClass();
                    analytics.h.a(metricsListener);
                }
                LogSessionId sessionId = metricsListener.d.getSessionId();
                // Locking on the owner keeps reading the old id and storing the new one a single
                // step for any other code that locks the same object.
                synchronized (sessionIdOwner) {
                    ru.evtatia.sdk.auth.location.di.a_2 holder = sessionIdOwner.b;
                    holder.getClass();
                    LogSessionId logSessionId = (LogSessionId) holder.c;
                    LogSessionId logSessionId2 = LogSessionId.LOG_SESSION_ID_NONE;
                    a_2.j(h_2.y(logSessionId));
                    holder.c = sessionId;
                }
                return;
            default:
                OpenUdid openUdid = (OpenUdid) target;
                games.my.mrgs.internal.h_2 consumer = (games.my.mrgs.internal.h_2) payload;
                boolean deliverFlag = this.flag;
                Context callerContext = (Context) extra;
                // An id already held in memory is delivered at once, without reading storage or
                // asking other sources.
                if (openUdid.id != null) {
                    OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                } else {
                    openUdid.mapper.getClass();
                    // The cache is read from the primary key first and from a second key only when
                    // the first is empty.
                    SharedPreferences cache = SharedPrefs.open("open_udid_cache").preferences;
                    String restore = cache.getString("openUdid", null);
                    if (restore == null) {
                        restore = cache.getString("", null);
                        if (restore != null) {
                            d_2.k(restore);
                        }
                    }
                    // A cached value is used only if present and not in INVALID_IDS; otherwise the
                    // sources below are tried in order: shared app id, advertising id, vendor id,
                    // then a generated id.
                    if (restore == null || AdvertisingIdProvider.INVALID_IDS.contains(restore)) {
                        try {
                            Context applicationContext = callerContext.getApplicationContext();
                            applicationContext.getClass();
                            ServiceDiscovery serviceDiscovery = new ServiceDiscovery((Application) applicationContext);
                            if (serviceDiscovery.discoverServices()) {
                                // Blocks for at most 15 seconds; a timeout or any other failure is
                                // caught at 319 and the chain moves on to the advertising id.
                                String sharedUdid = (String) ((ExecutorService) serviceDiscovery.executor)
                                        .submit(new IdentifierCallable(serviceDiscovery))
                                        .get(15L, TimeUnit.SECONDS);
                                // An invalid shared id is not kept; the chain continues as if
                                // discovery had failed.
                                if (StringUtils.isValid(sharedUdid)) {
                                    MRGSLog.d("i#retrieveOpenUDID, got UDID from another application");
                                    openUdid.id = sharedUdid;
                                    d_2 mapper = openUdid.mapper;
                                    String savedId = openUdid.id;
                                    mapper.getClass();
                                    d_2.k(savedId);
                                    OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                                    return;
                                }
                            } else {
                                MRGSLog.d("i#retrieveOpenUDID, shared udid service is not available.");
                            }
                        } catch (Throwable error) {
                            MRGSLog.d("i#retrieveOpenUDID, get shared udid failed, cause: ".concat(String.valueOf(error)));
                        }
                        // Without both providers initialised the consumer receives null, so
                        // deliver's consumer must handle a missing id.
                        if (AdvertisingIdHolder.getInstance().provider == null || MultiHandler.getInstance().payload == null) {
                            MRGSLog.error("i#retrieveOpenUDID, return null, because MRGService wasn't initialized");
                            OpenUdid.deliver(consumer, null, deliverFlag);
                            return;
                        }
                        // Tried before the vendor id; both are rejected if invalid or listed in
                        // INVALID_IDS.
                        String advertisingId = OpenUdid.fetchId(callerContext, AdvertisingIdHolder.getInstance(), 0);
                        if (StringUtils.isValid(advertisingId) && !AdvertisingIdProvider.INVALID_IDS.contains(advertisingId)) {
                            openUdid.id = advertisingId;
                            MRGSLog.vp(ei_2.o("i", "#retrieveOpenUDID, was set from advertising id: ")
                                    .append(openUdid.id).toString());
                            d_2 mapper = openUdid.mapper;
                            String savedId = openUdid.id;
                            mapper.getClass();
                            d_2.k(savedId);
                            OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                            return;
                        }
                        String vendorId = OpenUdid.fetchId(callerContext, MultiHandler.getInstance(), 0);
                        if (StringUtils.isValid(vendorId) && !AdvertisingIdProvider.INVALID_IDS.contains(vendorId)) {
                            openUdid.id = vendorId;
                            MRGSLog.vp(ei_2.o("i", "#retrieveOpenUDID, was set from vendor id: ")
                                    .append(openUdid.id).toString());
                            d_2 mapper = openUdid.mapper;
                            String savedId = openUdid.id;
                            mapper.getClass();
                            d_2.k(savedId);
                            OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                            return;
                        } else if (openUdid.platform == MRGSPlatform.FACEBOOK_CLOUD) {
                            String string = CipherUtils.getString("fbid", null);
                            if (string == null) {
                                String uuid = UUID.randomUUID().toString();
                                CipherUtils.putString("fbid", uuid);
                                string = uuid;
                            }
                            openUdid.id = string;
                            d_2 mapper = openUdid.mapper;
                            String savedId = openUdid.id;
                            mapper.getClass();
                            d_2.k(savedId);
                            MRGSLog.d("i#retrieveOpenUDID, was set from device id: " + openUdid.id);
                            OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                            return;
                        } else {
                            // Last source for every other platform; whatever loadOrCreateId
                            // returns is stored and delivered without a validity check.
                            openUdid.id = openUdid.loadOrCreateId(callerContext);
                            d_2 mapper = openUdid.mapper;
                            String savedId = openUdid.id;
                            mapper.getClass();
                            d_2.k(savedId);
                            MRGSLog.d("i#retrieveOpenUDID, was set from device id: " + openUdid.id);
                            OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                            return;
                        }
                    } else {
                        // A restored id is delivered without being passed to d_2.k again, unlike
                        // every id taken from the other sources.
                        openUdid.id = restore;
                        MRGSLog.d(ei_2.o("i", "#retrieveOpenUDID, was restored from storage: ")
                                .append(openUdid.id).toString());
                        OpenUdid.deliver(consumer, openUdid.id, deliverFlag);
                        return;
                    }
                }
                // Reached only after the in-memory id was delivered; every other path returns
                // inside its own branch.
                return;
        }
    }
}
