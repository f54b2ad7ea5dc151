/*
 * Runs one of many small deferred jobs, chosen by an integer type code fixed at construction,
 * against a payload object that each branch casts to the type its code expects. As a Runnable, it
 * does its work only when run is called. A code paired with a payload of the wrong type fails with
 * a ClassCastException at that point. Codes 2 to 28 each have their own branch, and any other code
 * treats the payload as a MultiHandler and calls handle. Several branches catch and report
 * Throwables, so a failure inside those jobs does not escape run.
 */
package games.my.mrgs.notifications.internal;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.vungle.ads.internal.ui.x_2;

import app.dispatch3.ErrorReporter;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;
import games.my.mrgs.notifications.internal.exceptions.NotificationInvalidTimeException;

import app.util3.AppUtilsKt;
import app.core.MultiHandler;
import app.media2.MediaHelper;
import crypto.CipherUtils;
import requests.RequestMapper;
import layers.LayerGroup;
import support.ErrorLogger;
import support.StreamUtils;

import tasks.ResultListener;
import tasks.ResultTask;
import tasks.TaskResult;

import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.impl.Ib;
import io.appmetrica.analytics.impl.t2_2;
import io.appmetrica.analytics.impl.y1_2;
import io.bidmachine.ads.networks.gam.o_2;
import io.bidmachine.ads.networks.gam_dynamic.d0_2;
import io.bidmachine.ads.networks.gam_dynamic.q_2;
import io.bidmachine.ads.networks.gam_dynamic.r_2;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.media3.common.util.s_2;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.c0_2;
import io.bidmachine.media3.exoplayer.u0_2;
import io.bidmachine.media3.exoplayer.upstream.p_2;
import io.bidmachine.media3.exoplayer.v_2;
import io.bidmachine.protobuf.Waterfall;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Semaphore;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run and must match the runtime type of payload.
     */
    public final int type;
    /**
     * Untyped input for the selected branch; for code 26 it is the message passed to the first
     * constructor.
     */
    public final Object payload;



    /**
     * Fixes the code at 26, so run delivers the given message; the first argument is not stored
     * anywhere.
     */
    public TaskRunner(c0_2 exoPlayer, u0_2 message) {
        this.type = 26;
        this.payload = message;
    }

    /**
     * Calls handleMessage on message.a with message.c and message.d, then calls a(true) on the
     * message in the finally block, even when the handling throws. An ExoPlaybackException from
     * either step is logged and reported rather than rethrown; other exceptions still leave run.
     */
    private void deliverMessage() {
        u0_2 message = (u0_2) this.payload;
        try {
            synchronized (message) {}
            try {
                message.a.handleMessage(message.c, message.d);
            } finally {
                message.a(true);
            }
        } catch (ExoPlaybackException e) {
            io.bidmachine.media3.common.util.a_2.p("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                com.vungle.ads.internal.session.b_2.b((File) this.payload);
                break;

            case 3:
                x_2.a(true, (x_2) this.payload);
                break;

            case 4:
                StreamUtils.closeQuietly((ByteArrayInputStream) this.payload);
                break;

            // setProgress runs while holding the drawable's semaphore, so it does not overlap
            // other code that takes the same semaphore; when layer r is null, nothing happens.
            case 5: {
                com.airbnb.lottie.b_2 lottieDrawable = (com.airbnb.lottie.b_2) this.payload;
                Semaphore semaphore = lottieDrawable.M;
                LayerGroup layer = lottieDrawable.r;
                if (layer != null) {
                    try {
                        semaphore.acquire();
                        layer.setProgress(lottieDrawable.d.a());
                        break;
                    } catch (InterruptedException e) {
                        break;
                    } finally {
                        semaphore.release();
                    }
                }
                break;
            }

            // Dispatches a finished result: a non-null value goes to every success listener;
            // otherwise the exception goes to every failure listener, or is logged as a warning
            // when there are none. Each listener list is copied under the task's lock, so the loop
            // walks a snapshot. A null result does nothing.
            case 6: {
                ResultTask compositionFactory = (ResultTask) this.payload;
                TaskResult result = compositionFactory.result;
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (compositionFactory) {
                            for (Object listener : new ArrayList(compositionFactory.successListeners)) {
                                ((ResultListener) listener).onResult(value);
                            }
                        }
                        break;
                    } else {
                        Throwable exception = result.exception;
                        synchronized (compositionFactory) {
                            ArrayList loadListeners = new ArrayList(compositionFactory.failureListeners);
                            if (loadListeners.isEmpty()) {
                                ErrorLogger.warn("Lottie encountered an error but no failure listener was added:", exception);
                                break;
                            } else {
                                Iterator it = loadListeners.iterator();
                                while (it.hasNext()) {
                                    ((ResultListener) it.next()).onResult(exception);
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }

            case 7:
                com.vungle.ads.internal.ui.view.g_2.a((com.vungle.ads.internal.ui.view.g_2) this.payload);
                break;

            case 8:
                ((B0) this.payload).o();
                break;

            case 9:
                Ib.a((Ib) this.payload);
                break;

            case 10:
                ((io.appmetrica.analytics.impl.e_2) this.payload).a();
                break;

            case 11:
                t2_2.a((t2_2) this.payload);
                break;

            case 12:
                y1_2.a((Object[]) this.payload);
                break;

            case 13:
                ((y1_2) this.payload).e();
                break;

            case 14: {
                // Calls b() and sends any Throwable to io.bidmachine.core.a_2.i, so it does not
                // leave run.
                o_2 gaoOpenMeasurementController = (o_2) this.payload;
                try {
                    gaoOpenMeasurementController.b();
                } catch (Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                }
                break;
            }

            case 15: {
                // Same guard as code 14, for a q_2 payload.
                q_2 gaoOpenMeasurementController = (q_2) this.payload;
                try {
                    gaoOpenMeasurementController.b();
                } catch (Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                }
                break;
            }

            // adInfo is built only when the wrapper's view exists and at least one of the
            // estimated price or the response text is non-null; otherwise null is passed on. For
            // example, a view with no price but a response gives an r_2 holding a null price and
            // the response text. The result goes first to the wrapper's e and then to b on task.e.
            case 16: {
                com.google.ads.mediation.e_2 task = (com.google.ads.mediation.e_2) this.payload;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2 unifiedNativeAdWrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2) task.d;
                BaseAdView adView = unifiedNativeAdWrapper.l;
                r_2 adInfo = null;
                if (adView != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j_2.c(adView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = adView.getResponseInfo();
                    String info = responseInfo != null ? responseInfo.toString() : null;
                    if (estimatedPrice != null || info != null) {
                        adInfo = new r_2(estimatedPrice, info);
                    }
                }
                unifiedNativeAdWrapper.e(adInfo);
                ((d0_2) task.e).b(unifiedNativeAdWrapper, adInfo);
                break;
            }

            // Same steps as code 16, for another wrapper class and its own price helper.
            case 17: {
                com.google.ads.mediation.e_2 task = (com.google.ads.mediation.e_2) this.payload;
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2 unifiedNativeAdWrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2) task.d;
                BaseAdView adView = unifiedNativeAdWrapper.l;
                r_2 adInfo = null;
                if (adView != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.j_2.c(adView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = adView.getResponseInfo();
                    String info = responseInfo != null ? responseInfo.toString() : null;
                    if (estimatedPrice != null || info != null) {
                        adInfo = new r_2(estimatedPrice, info);
                    }
                }
                unifiedNativeAdWrapper.e(adInfo);
                ((d0_2) task.e).b(unifiedNativeAdWrapper, adInfo);
                break;
            }

            // Same steps as code 16 again, using helper i for the price.
            case 18: {
                com.google.ads.mediation.e_2 task = (com.google.ads.mediation.e_2) this.payload;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2 unifiedNativeAdWrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2) task.d;
                BaseAdView adView = unifiedNativeAdWrapper.l;
                r_2 adInfo = null;
                if (adView != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.i.c(adView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = adView.getResponseInfo();
                    String info = responseInfo != null ? responseInfo.toString() : null;
                    if (estimatedPrice != null || info != null) {
                        adInfo = new r_2(estimatedPrice, info);
                    }
                }
                unifiedNativeAdWrapper.e(adInfo);
                ((d0_2) task.e).b(unifiedNativeAdWrapper, adInfo);
                break;
            }

            // Calls l() on controller b when it is present and reports any Throwable; b is then
            // set to null even if the call failed, so a second run finds nothing to call.
            case 19: {
                io.bidmachine.ads.networks.mraid.a_2 mraidAd = (io.bidmachine.ads.networks.mraid.a_2) this.payload;
                try {
                    io.bidmachine.iab.mraid.q_2 controller = mraidAd.b;
                    if (controller != null) {
                        controller.l();
                    }
                } catch (Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                }
                mraidAd.b = null;
                break;
            }

            // Same shape as code 19: d() on the controller, any Throwable reported, and the field
            // cleared afterwards.
            case 20: {
                io.bidmachine.ads.networks.mraid.b_2 dummyAdapter = (io.bidmachine.ads.networks.mraid.b_2) this.payload;
                try {
                    io.bidmachine.iab.mraid.i controller = dummyAdapter.b;
                    if (controller != null) {
                        controller.d();
                    }
                } catch (Throwable th) {
                    io.bidmachine.core.a_2.i(th);
                }
                dummyAdapter.b = null;
                break;
            }

            // There is no try here, so an exception from t() leaves run before field g is cleared;
            // without one, g ends up null.
            case 21: {
                io.bidmachine.ads.networks.vast.a_2 vastAd = (io.bidmachine.ads.networks.vast.a_2) this.payload;
                VastView vastView = vastAd.g;
                if (vastView != null) {
                    vastView.t();
                }
                vastAd.g = null;
                break;
            }

            case 22: {
                io.bidmachine.media3.common.util.l_2 meter = (io.bidmachine.media3.common.util.l_2) this.payload;
                // A null from meter.a.get() skips the whole update.
                io.bidmachine.media3.exoplayer.upstream.d_2 listener = (io.bidmachine.media3.exoplayer.upstream.d_2) meter.a.get();
                if (listener != null) {
                    int networkType = meter.c.b();
                    io.bidmachine.media3.exoplayer.upstream.e_2 bandwidthMeter = listener.a;
                    synchronized (bandwidthMeter) {
                        int currentType = bandwidthMeter.n;
                        if (currentType == 0 || bandwidthMeter.e) {
                            // Work happens only when the stored type n is 0 or flag e is set, and
                            // then only if the type changed or o is still null; for example, n=2
                            // with e false ignores every later change.
                            if (currentType != networkType || bandwidthMeter.o == null) {
                                bandwidthMeter.n = networkType;
                                // Types 1, 0 and 8 are recorded in n but stop here, leaving o, l,
                                // the counters and the sampler untouched.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (bandwidthMeter.o == null) {
                                        // o is filled only once per meter: from the telephony
                                        // network country when there is a context, a phone service
                                        // and a non-empty value, and otherwise from the default
                                        // Locale's country.
                                        Context context = bandwidthMeter.a;
                                        int sdkInt = io.bidmachine.media3.common.util.u_2.a;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = com.google.common.base.e_2.o(networkCountryIso);
                                        } else {
                                            countryCode = com.google.common.base.e_2.o(Locale.getDefault().getCountry());
                                        }
                                        bandwidthMeter.o = countryCode;
                                    }
                                    bandwidthMeter.l = bandwidthMeter.a(networkType);
                                    bandwidthMeter.d.getClass();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // b receives the time since h when g is above 0, and 0
                                    // otherwise; for example, g=3, h=1000 and elapsedRealtime 1600
                                    // pass 600, together with i and the new l.
                                    bandwidthMeter.b(bandwidthMeter.g > 0 ? (int) (elapsedRealtime - bandwidthMeter.h) : 0, bandwidthMeter.i, bandwidthMeter.l);
                                    // h moves to the current time and the counters and sampler are
                                    // reset, so the elapsed time on the next change is measured
                                    // from this moment.
                                    bandwidthMeter.h = elapsedRealtime;
                                    bandwidthMeter.i = 0L;
                                    bandwidthMeter.k = 0L;
                                    bandwidthMeter.j = 0L;
                                    p_2 sampler = bandwidthMeter.f;
                                    sampler.a.clear();
                                    sampler.c = -1;
                                    sampler.d = 0;
                                    sampler.e = 0;
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 23: {
                androidx.room.i holder = (androidx.room.i) this.payload;
                Context context = (Context) holder.e;
                io.bidmachine.media3.exoplayer.a_2 mediaButtonEventReceiver = (io.bidmachine.media3.exoplayer.a_2) holder.d;
                // unregisterReceiver throws IllegalArgumentException when the receiver in holder.d
                // is not registered on the context in holder.e.
                context.unregisterReceiver(mediaButtonEventReceiver);
                break;
            }

            case 24: {
                io.bidmachine.media3.exoplayer.a_2 mediaButtonEventReceiver = (io.bidmachine.media3.exoplayer.a_2) this.payload;
                if (mediaButtonEventReceiver.c.c) {
                    mediaButtonEventReceiver.a.c.P(3, false);
                }
                break;
            }

            case 25: {
                v_2 player = (v_2) this.payload;
                MediaHelper mediaHelper = player.F;
                Context context = player.e;
                int sdkInt = io.bidmachine.media3.common.util.u_2.a;
                // The newly generated session id is stored on the helper before the job carrying
                // that same id is posted, so the field and the job hold one value.
                Integer audioSessionId = io.bidmachine.media3.common.audio.c_2.z(context).generateAudioSessionId();
                mediaHelper.audioSessionId = audioSessionId;
                ((s_2) mediaHelper.handler).c(new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2(17, mediaHelper, audioSessionId));
                break;
            }

            case 26:
                deliverMessage();
                break;

            case 27: {
                io.bidmachine.media3.exoplayer.analytics.f_2 analyticsCollector = (io.bidmachine.media3.exoplayer.analytics.f_2) this.payload;
                analyticsCollector.A(analyticsCollector.v(), 1028, new io.bidmachine.media3.exoplayer.analytics.c_2(29));
                analyticsCollector.h.d();
                break;
            }

            case 28: {
                io.bidmachine.media3.exoplayer.audio.s_2 audioTrack = (io.bidmachine.media3.exoplayer.audio.s_2) this.payload;
                // Acts only once h0 reaches 300000: it sets Q0 on the player reached through r.d
                // and restarts h0 at 0; for example, 299999 does nothing, while 300000 sets the
                // flag and resets the count.
                if (audioTrack.h0 >= 300000) {
                    io.bidmachine.media3.exoplayer.audio.u_2 player = (io.bidmachine.media3.exoplayer.audio.u_2) audioTrack.r.d;
                    player.Q0 = true;
                    audioTrack.h0 = 0L;
                }
                break;
            }

            // Any code without its own branch, such as 0, 1 or 29, lands here, so those payloads
            // must be MultiHandler instances.
            default:
                ((MultiHandler) this.payload).handle();
                break;
        }
    }

    /**
     * Nothing here ties type to payload; the pair is checked only by the casts in run.
     */
    public TaskRunner(Object obj, int type) {
        this.type = type;
        this.payload = obj;
    }
}
