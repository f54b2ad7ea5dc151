/*
 * Keeps process-wide advertising state in static fields. loadAdvertisingData asks the providers in
 * list order and keeps the first one that returns data as activeProvider, then later calls refresh
 * only from that provider. getAdvertisingId returns the loaded id or, when it is missing or
 * zeroed, a UUID kept in shared preferences.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.BidLogger;
import io.bidmachine.util.ColorUtils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingIds {

    @NonNull
    public static final ArrayList<AdvertisingProvider> providers = new ArrayList<>(2);
    @Nullable
    public static AdvertisingProvider activeProvider;
    @Nullable
    public static AdvertisingDataManager$AdvertisingData advertisingData;
    @Nullable
    public static String cachedUuid;
    @NonNull
    public static final String fallbackUuid;

    static {
        // Order matters: loadAdvertisingData tries providers front to back and stops at the first
        // that returns data.
        providers.add(new PrimaryAdvertisingProvider());
        providers.add(new FallbackAdvertisingProvider());
        // Generated once per process; it becomes the persisted id only when preferences hold no
        // uuid yet, so a value stored by an earlier run wins.
        fallbackUuid = UUID.randomUUID().toString();
    }

    @Nullable
    public static String getAdvertisingId(@NonNull Context context) {
        String advertisingId = advertisingData != null ? advertisingData.getId() : null;
        // a missing or zeroed advertising id falls back to a stored UUID
        if (TextUtils.isEmpty(advertisingId) || "00000000-0000-0000-0000-000000000000".equals(advertisingId)) {
            // After the first call cachedUuid is always non-empty, so later calls return here
            // without touching preferences.
            if (!TextUtils.isEmpty(cachedUuid)) {
                return cachedUuid;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("ad_core_preferences", Context.MODE_PRIVATE);
            cachedUuid = ColorUtils.getString(sharedPreferences, "uuid");
            if (!TextUtils.isEmpty(cachedUuid)) {
                return cachedUuid;
            }
            cachedUuid = fallbackUuid;
            // apply writes asynchronously; cachedUuid already holds the value, so the caller does
            // not wait on disk.
            sharedPreferences.edit().putString("uuid", cachedUuid).apply();
            return cachedUuid;
        }
        return advertisingId;
    }

    public static void loadAdvertisingData(@NonNull Context context) {
        // No provider has produced data yet, so every enabled provider is tried again on each
        // call.
        if (activeProvider == null) {
            for (AdvertisingProvider advertisingProvider : providers) {
                AdvertisingDataManager$AdvertisingData aData = null;
                AtomicBoolean atomicBoolean = advertisingProvider.enabled;
                if (atomicBoolean.get()) {
                    try {
                        aData = advertisingProvider.loadData(context);
                    } catch (NoClassDefFoundError e) {
                        // A missing class is treated as permanent: the provider is disabled and
                        // skipped by later calls, while other failures leave it enabled for a
                        // retry.
                        atomicBoolean.set(false);
                        BidLogger.i(e);
                    } catch (Throwable throwable) {
                        BidLogger.i(throwable);
                    }
                    if (aData != null) {
                        activeProvider = advertisingProvider;
                        advertisingData = aData;
                        return;
                    }
                }
            }
            return;
        }
        AdvertisingDataManager$AdvertisingData data = null;
        AtomicBoolean atomicBoolean2 = activeProvider.enabled;
        if (atomicBoolean2.get()) {
            try {
                data = activeProvider.loadData(context);
            } catch (NoClassDefFoundError e) {
                atomicBoolean2.set(false);
                BidLogger.i(e);
            } catch (Throwable throwable) {
                BidLogger.i(throwable);
            }
        }
        // A failed or null refresh keeps the previous advertisingData instead of clearing it.
        if (data != null) {
            advertisingData = data;
        }
    }
}
