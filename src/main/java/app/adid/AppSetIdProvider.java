/*
 * Fetches the app set id from Google Play services once per process and keeps it for later calls.
 * getInstance hands out one shared provider, created under double-checked locking.
 * getAdvertisingIdInfo takes the provider's lock and wraps the client's pending Task in an
 * AppSetIdTask. It runs that on the executor, waits up to 15 seconds and caches the id as a
 * VendorAdIdInfo of kind 0. getId and isAdTrackingLimited only read that cache, so they report
 * nothing until a fetch has succeeded, while isAppSetAvailable separately caches whether the
 * library class exists and Play services answer the availability check with 0.
 */
package app.adid;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailability;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.ReflectionHelper;

import app.core.AdvertisingIdInfo;
import app.core.AdvertisingIdProvider;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;


public final class AppSetIdProvider implements AdvertisingIdProvider {
    /**
     * Typed as Object and cast to ExecutorService at fetch time, so an instance built with the
     * Object constructor must be given an ExecutorService or its first fetch fails with
     * ClassCastException.
     */
    public final Object executor;
    /**
     * Both caches are volatile so the unlocked first read in each double-checked block sees a
     * fully built value; null means not yet computed.
     */
    public volatile Object cachedInfo = null;
    public volatile Object available = null;
    public static volatile AppSetIdProvider instance = null;

    public AppSetIdProvider() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static AdvertisingIdProvider getInstance() {
        // The volatile field is read once into a local, and the class lock is taken only while no
        // instance exists yet.
        AppSetIdProvider instance = AppSetIdProvider.instance;
        if (instance == null) {
            synchronized (AppSetIdProvider.class) {
                instance = AppSetIdProvider.instance;
                if (instance == null) {
                    AppSetIdProvider.instance = instance = new AppSetIdProvider();
                }
            }
        }

        return instance;
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws InterruptedException,
            ExecutionException, TimeoutException {
        MRGSLog.function();
        VendorAdIdInfo info = (VendorAdIdInfo)this.cachedInfo;
        if (info == null) {
            synchronized (this) {
                info = (VendorAdIdInfo)this.cachedInfo;
                if (info == null) {
                    // AppSetIdTask polls the pending Task on the executor thread instead of
                    // blocking the caller's thread on it directly.
                    FutureTask future = new FutureTask(new AppSetIdTask(AppSet.getClient(context).getAppSetIdInfo()));
                    ((ExecutorService)this.executor).submit((Runnable)future);
                    // If get throws (timeout after 15 seconds, interruption or a failed Task),
                    // nothing is cached, so the next call starts a fresh fetch.
                    this.cachedInfo = info = new VendorAdIdInfo(((AppSetIdInfo)future.get(15L, TimeUnit.SECONDS)).getId(), 0);
                }
            }
        }

        return info;
    }

    @Override
    public String getId() {
        VendorAdIdInfo info = (VendorAdIdInfo)this.cachedInfo;
        String id = null;
        if (info != null) {
            id = ((VendorAdIdInfo)this.cachedInfo).vendorId;
        }

        return id;
    }

    @Override
    public boolean isAdTrackingLimited() {
        // Returns true exactly when a fetch has cached a non-null id, and false before any fetch
        // succeeds.
        return (VendorAdIdInfo)this.cachedInfo != null && ((VendorAdIdInfo)this.cachedInfo).vendorId != null;
    }

    public boolean isAppSetAvailable(Context context) {
        Boolean result = (Boolean)this.available;
        if (result == null) {
            synchronized (this) {
                result = (Boolean)this.available;
                if (result == null) {
                    try {
                        result = ReflectionHelper.classExists("com.google.android.gms.appset.AppSet")
                                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
                        this.available = result;
                    } catch (Throwable throwable) {
                        // Any Throwable from the checks is logged and cached as false, so a failed
                        // check is never retried in this process.
                        MRGSLog.warning("ASID is not available, cause: " + throwable);
                        result = Boolean.FALSE;
                        this.available = result;
                    }
                }
            }
        }

        return result;
    }

    public AppSetIdProvider(Object component) {
        executor = component;
    }
}
