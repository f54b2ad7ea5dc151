/*
 * A single Runnable carries a type code, a target and an argument, and run() switches on the type
 * to perform one small deferred task. The tasks include handing out cached device or geo-IP info,
 * updating the stored application record and adding a metric, forwarding log records, installing
 * or delivering providers, passing consent results on, and forwarding ad-load steps, results and
 * paid events. The caller chooses the case by number, and target and argument must have exactly
 * the types that case casts to, or run() throws ClassCastException. There is no case 4, so type 4
 * and any number outside 0 to 28 take the default branch.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.inject.Provider;

import app.bridge.PaintCodec;
import crypto.CipherUtils;
import consent.ConsentCallback;
import consent.ConsentParams;
import fingerprint.collect.PipelineFunctions;
import providers.DeferredProvider;
import providers.ProviderCollection;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSMetrics;
import games.my.mrgs.internal.logger.LogListener;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.internal.DispatchAdapter;
import games.my.mrgs.notifications.internal.NotificationCenterImpl;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;

import io.appmetrica.analytics.impl.Ag;
import io.appmetrica.analytics.impl.M9;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Pa;
import io.appmetrica.analytics.impl.Ub;
import io.appmetrica.analytics.impl.Y;
import io.appmetrica.analytics.impl.qd_2;
import io.appmetrica.analytics.impl.sg_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.adaptiverendering.measurer.OMMeasurer;
import io.bidmachine.k1_2;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.Waterfall;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.LogRecord;

public final class TaskRunner implements Runnable {
  public final Object target;
  public final Object argument;
  /**
   * Fixed at construction, so a given TaskRunner performs the same task every time it runs.
   */
  public final int type;

  public TaskRunner(final int type, final Object target, final Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Used by case 9. Under the collection's lock, the provider is queued while values is still
   * null; otherwise it is resolved at once with get() and only its value is kept. Holding the lock
   * makes the null check and the add one step for threads that synchronize on the same collection.
   */
  private void deliverProvider() {
    final ProviderCollection collection = (ProviderCollection) target;
    final Provider provider = (Provider) argument;
    synchronized (collection) {
      if (collection.values == null) {
        collection.providers.add(provider);
      } else {
        collection.values.add(provider.get());
      }
    }
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        final DeviceInfo2 deviceInfo = (DeviceInfo2) target;
        final Consumer consumer = (Consumer) argument;
        // Info is collected at most once per DeviceInfo2 and then reused. The lock keeps
        // concurrent runs from collecting twice, and the consumer is called while the lock is
        // still held.
        synchronized (deviceInfo) {
          if (deviceInfo.info != null) {
            consumer.accept(deviceInfo.info);
          } else {
            deviceInfo.info = DeviceInfo2.collectInfo();
            consumer.accept(deviceInfo.info);
          }
        }
        break;
      }
      case 1: {
        GeoIpFetcher fetcher = (GeoIpFetcher) target;
        ((BiConsumer) argument).accept(fetcher.geoIpInfo, null);
        break;
      }
      case 2: {
        final MRGServiceImpl mRGServiceImpl = (MRGServiceImpl) target;
        final AppInfo appInfo = (AppInfo) argument;
        // getClass() throws NullPointerException when the service is null, before any storage is
        // touched.
        mRGServiceImpl.getClass();
        // Set when no application record was stored yet and a new one was written
        boolean registered = false;
        // Locking on appInfo serializes the read-modify-write of the stored record among runs that
        // share this AppInfo, so two of them can't both find it missing and both register.
        synchronized (appInfo) {
          int now = CipherUtils.currentTime();
          final String stored = CipherUtils.getString("MRGServiceApplication", null);
          // With no stored record, bundle id, register time and login time are all written, and
          // the two times share the same value of now.
          if (stored == null) {
            final MRGSMap initialMap = new MRGSMap();
            initialMap.addObject("applicationBundleIdentifier", appInfo.getBundleIdentifier());
            initialMap.addObject("applicationRegisterTime", now);
            initialMap.addObject("applicationLoginTime", now);
            // The map is serialized by a PaintCodec that starts from an empty buffer and writes a
            // header string and then the map. The resulting bytes are encrypted with the key from
            // ReflectionHelper and stored as Base64 text under the same name they are read from.
            final PaintCodec paintCodec = new PaintCodec(8);
            paintCodec.data = (paintCodec.buffer = new byte[0]);
            paintCodec.holder = initialMap;
            paintCodec.cursor = 0;
            paintCodec.writeString("MRGSArchive AKEB 2012", true);
            paintCodec.writeObject(paintCodec.holder);
            CipherUtils.putString("MRGServiceApplication", Base64.encodeToString(CipherUtils.encrypt((byte[]) paintCodec.buffer, ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes()), 0));
            registered = true;
          } else {
            // With an existing record, only the login time is replaced and the register time and
            // bundle id are kept. If decodeMap returns null, nothing is rewritten and registered
            // stays false.
            final MRGSMap map = AppInfo.decodeMap(stored);
            if (map != null) {
              map.addObject("applicationLoginTime", now);
              final PaintCodec paintCodec2 = new PaintCodec(8);
              paintCodec2.data = (paintCodec2.buffer = new byte[0]);
              paintCodec2.holder = map;
              paintCodec2.cursor = 0;
              paintCodec2.writeString("MRGSArchive AKEB 2012", true);
              paintCodec2.writeObject(paintCodec2.holder);
              CipherUtils.putString("MRGServiceApplication", Base64.encodeToString(CipherUtils.encrypt((byte[]) paintCodec2.buffer, ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes()), 0));
            }
          }
        }
        // Exactly one metric is added per run. Its last argument is 1 after a new record, 3 the
        // first time firstRun is still true, and 2 otherwise. compareAndSet lets only one caller
        // see 3, and a registering run leaves firstRun untouched, so the next run still gets 3.
        if (registered) {
          MRGSMetrics.addMetric(-1, 1, 0, 1);
        } else if (mRGServiceImpl.firstRun.compareAndSet(true, false)) {
          MRGSMetrics.addMetric(-1, 1, 0, 3);
        } else {
          MRGSMetrics.addMetric(-1, 1, 0, 2);
        }
        break;
      }
      case 3: {
        final LogListener listener = (LogListener) target;
        // The record is passed to the listener's logger on whichever thread runs this task.
        listener.logger.log((LogRecord) argument);
        break;
      }
      case 5: {
        com.vungle.ads.internal.session.b_2.a((File) target, (String) argument);
        break;
      }
      case 6: {
        // executor.a() is called after the runnable whether or not it throws, and an exception
        // from the runnable still propagates after that call.
        final androidx.room.v_2 executor = (androidx.room.v_2) target;
        final Runnable runnable = (Runnable) argument;
        try {
          runnable.run();
        } finally {
          executor.a();
        }
        break;
      }
      case 7: {
        com.vungle.ads.internal.ui.x_2.a((com.vungle.ads.internal.ui.view.n_2) target, (String) argument);
        break;
      }
      case 8: {
        final DeferredProvider deferred = (DeferredProvider) target;
        final Provider provider = (Provider) argument;
        // The target accepts a provider once. While delegate is still EMPTY_PROVIDER, the pending
        // handler is taken and cleared and the provider installed under the object's lock. Any
        // later call goes to throwIllegalState instead.
        if (deferred.delegate == DeferredProvider.EMPTY_PROVIDER) {
          final DispatchAdapter handler;
          synchronized (deferred) {
            handler = deferred.handler;
            deferred.handler = null;
            deferred.delegate = provider;
          }
          // Only dereferences the taken handler, which throws NullPointerException if it was
          // already null. Nothing else is done with it here.
          handler.getClass();
        } else {
          PipelineFunctions.throwIllegalState("provide() can be called only once.");
        }

        break;
      }
      case 9: {
        this.deliverProvider();
        break;
      }
      case 10: {
        final Map.Entry entry = (Map.Entry) this.target;
        final ConsentParams consentParams = (ConsentParams) this.argument;
        ((ConsentCallback)entry.getKey()).onResult(consentParams);
        break;
      }
      case 11: {
        // Cases 11 through 19 only pass target and argument to a static method, so their behaviour
        // lies entirely in the called classes.
        M9.a((sg_2) this.target, (Ag) this.argument);
        break;
      }
      case 12: {
        M9.a((M9) this.target, (sg_2) this.argument);
        break;
      }
      case 13: {
        O0.a((O0) this.target, (PluginErrorDetails) this.argument);
        break;
      }
      case 14: {
        Pa.a((sg_2) this.target, (Pa) this.argument);
        break;
      }
      case 15: {
        Ub.a((Ub) this.target, (Y) this.argument);
        break;
      }
      case 16: {
        qd_2.a((qd_2) this.target, (List) this.argument);
        break;
      }
      case 17: {
        AdRequest.b((k1_2) this.target, (RequestExtension.Builder) this.argument);
        break;
      }
      case 18: {
        SessionManager.a((SessionManager) this.target, (Context) this.argument);
        break;
      }
      case 19: {
        OMMeasurer.b((OMMeasurer) this.target, (ViewGroup) this.argument);
        break;
      }
      case 20: {
        final io.bidmachine.ads.networks.gam_dynamic.e0_2 loader = (io.bidmachine.ads.networks.gam_dynamic.e0_2) this.target;
        final Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) this.argument;
        final String waterfallId = loader.l;
        final io.bidmachine.utils.h_2 handler = loader.c;
        final io.bidmachine.ads.networks.gam_dynamic.d_2 adStore = loader.h;
        final AdsFormat format = loader.f;
        final io.bidmachine.ads.networks.gam_dynamic.q_2 cachedAd = adStore.a(format);
        // Skip this and all remaining ad units when a stored ad already pays at least as much
        if (cachedAd != null && adUnit.getPrice() <= cachedAd.d.getPrice() && adStore.b(format) >= loader.o) {
          io.bidmachine.core.a_2.b(handler, new io.bidmachine.ads.networks.gam_dynamic.c0_2(loader, 2));
          loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
          // Every unit still in the queue is marked STATUS_SKIPPED as well. Iterating a
          // ConcurrentLinkedQueue does not remove its elements.
          for (Waterfall.Configuration.AdUnit unit : (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) loader.m) {
            loader.a(unit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
          }
          loader.d();
        } else {
          try {
            final io.bidmachine.ads.networks.gam_dynamic.q_2 internalAd = loader.g.a(loader.e, loader.k, loader.f, adUnit, new ru.evtatia.sdk.auth.location.di.a_2(loader));
            // A null ad marks this unit skipped with a "Can't create InternalAd" reason and
            // returns early, so the break below is never reached.
            if (internalAd == null) {
              io.bidmachine.core.a_2.b(handler, new io.bidmachine.ads.networks.gam_dynamic.c0_2(loader, 3));
              loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a_2.c("Can't create InternalAd"));
              loader.c(null);
              return;
            }
            final ConcurrentHashMap extras = internalAd.g;
            // The waterfall id and ad unit id are added to the extras only when the waterfall id
            // is non-empty, and TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty((CharSequence)waterfallId)) {
              extras.put("gam_waterfall_id", waterfallId);
              extras.put("gam_ad_unit_id", adUnit.getAdUnitId());
            }
            final Context context = loader.d;
            final io.bidmachine.ads.networks.gam_dynamic.d0_2 listener = new io.bidmachine.ads.networks.gam_dynamic.d0_2(loader);
            io.bidmachine.core.a_2.b(internalAd.a_5, new io.bidmachine.ads.networks.gam_dynamic.c_2(internalAd, 1));
            io.bidmachine.core.h_2.l(new io.bidmachine.ads.networks.gam_dynamic.o_2(internalAd, context.getApplicationContext(), listener, 0));
            loader.e(TrackEventType.AdUnitLoadStart, internalAd.d, internalAd, null);
            return;
          } catch (Throwable t) {
            io.bidmachine.core.a_2.i(t);
            loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a_2.e("Exception loading InternalAd object", t));
            loader.c(null);
          }
        }
        break;
      }
      case 21: {
        final com.google.ads.mediation.e_2 callbacks = (com.google.ads.mediation.e_2) this.target;
        final LoadAdError error = (LoadAdError) this.argument;
        ((io.bidmachine.ads.networks.gam_dynamic.d0_2) callbacks.e).a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2) callbacks.d, new io.bidmachine.utils.a_2(io.bidmachine.utils.a_2.p, error.getCode(), error.getMessage()));
        break;
      }
      case 22: {
        final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2 paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2) this.target;
        final AdValue adValue = (AdValue) this.argument;
        // Cases 22, 25 and 28 convert the AdValue with the same static helper and pass the result
        // to the listener's field a.
        paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j_2.b(adValue));
        break;
      }
      case 23: {
        final io.bidmachine.ads.networks.gam.versions.v21_0_0.f_2 loadCallback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.f_2) this.target;
        final AdManagerInterstitialAd ad = (AdManagerInterstitialAd) this.argument;
        final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g_2 interstitial = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g_2) loadCallback.e;
        io.bidmachine.ads.networks.gam_dynamic.r_2 loadResult = null;
        // A null ad leaves the result null, and that null is still passed to both the interstitial
        // and the callback, so one path serves both outcomes. Otherwise the result wraps a value
        // read from the ad using the given string array, together with the response info text.
        if (ad != null) {
          loadResult = new io.bidmachine.ads.networks.gam_dynamic.r_2(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j_2.c(ad, new String[]{"zzc", "zza", "a", "a", "k", "ae"}), ad.getResponseInfo().toString());
        }
        interstitial.e(loadResult);
        ((io.bidmachine.ads.networks.gam_dynamic.d0_2) loadCallback.d).b(interstitial, loadResult);
        break;
      }
      case 24: {
        final io.bidmachine.ads.networks.gam.versions.v21_0_0.f_2 interstitialCallback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.f_2) this.target;
        final LoadAdError loadAdError = (LoadAdError) this.argument;
        ((io.bidmachine.ads.networks.gam_dynamic.d0_2) interstitialCallback.d).a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g_2) interstitialCallback.e, new io.bidmachine.utils.a_2(io.bidmachine.utils.a_2.p, loadAdError.getCode(), loadAdError.getMessage()));
        break;
      }
      case 25: {
        final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f_2 interstitialPaidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f_2) this.target;
        final AdValue adValue2 = (AdValue) this.argument;
        interstitialPaidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j_2.b(adValue2));
        break;
      }
      case 26: {
        final io.bidmachine.ads.networks.gam.versions.v21_0_0.h_2 rewardedCallback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.h_2) this.target;
        final LoadAdError loadAdError2 = (LoadAdError) this.argument;
        ((io.bidmachine.ads.networks.gam_dynamic.d0_2) rewardedCallback.d).a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) rewardedCallback.e, new io.bidmachine.utils.a_2(io.bidmachine.utils.a_2.p, loadAdError2.getCode(), loadAdError2.getMessage()));
        break;
      }
      case 27: {
        final io.bidmachine.ads.networks.gam.versions.v21_0_0.h_2 rewardedLoadCallback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.h_2) this.target;
        final RewardedAd rewardedAd = (RewardedAd) this.argument;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i rewarded = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) rewardedLoadCallback.e;
        io.bidmachine.ads.networks.gam_dynamic.r_2 rewardedResult = null;
        if (rewardedAd != null) {
          // Works like case 23, but with the RewardedAd, a different string array and the rewarded
          // object.
          rewardedResult = new io.bidmachine.ads.networks.gam_dynamic.r_2(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j_2.c(rewardedAd, new String[]{"zzb", "zza", "b", "k", "ae"}), rewardedAd.getResponseInfo().toString());
        }
        rewarded.e(rewardedResult);
        ((io.bidmachine.ads.networks.gam_dynamic.d0_2) rewardedLoadCallback.d).b(rewarded, rewardedResult);
        break;
      }
      case 28: {
        final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2 rewardedPaidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2) this.target;
        final AdValue adValue3 = (AdValue) this.argument;
        rewardedPaidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j_2.b(adValue3));
        break;
      }
      default: {
        // Handles type 4 and every other type without its own case, in the same way as case 21 but
        // with the v22_0_0 ad type.
        final com.google.ads.mediation.e_2 mediationCallbacks = (com.google.ads.mediation.e_2) this.target;
        final LoadAdError loadAdError3 = (LoadAdError) this.argument;
        ((io.bidmachine.ads.networks.gam_dynamic.d0_2) mediationCallbacks.e).a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2) mediationCallbacks.d, new io.bidmachine.utils.a_2(io.bidmachine.utils.a_2.p, loadAdError3.getCode(), loadAdError3.getMessage()));
        break;
      }
    }
  }
}
