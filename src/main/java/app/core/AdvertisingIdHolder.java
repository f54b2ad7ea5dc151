package app.core;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * The SDK's advertising id: one instance that asks the provider the service installed (Google's,
 * Huawei's, or the one that has none) and answers from it.
 */
public final class AdvertisingIdHolder implements AdvertisingIdProvider {
    private static volatile AdvertisingIdHolder instance;
    /** The installed AdvertisingIdProvider; null until the service is set up. */
    public volatile Object provider;

    public static AdvertisingIdHolder getInstance() {
        AdvertisingIdHolder holder = instance;
        if (holder == null) {
            synchronized (AdvertisingIdHolder.class) {
                holder = instance;
                if (holder == null) {
                    instance = holder = new AdvertisingIdHolder();
                }
            }
        }
        return holder;
    }

    @Override
    public String getId() {
        Object current = provider;
        return current == null ? null : ((AdvertisingIdProvider) current).getId();
    }

    public boolean isIdSet() {
        return getId() != null;
    }

    @Override
    public boolean isAdTrackingLimited() {
        Object current = provider;
        return current != null && ((AdvertisingIdProvider) current).isAdTrackingLimited();
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws Settings.SettingNotFoundException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException, InterruptedException, ExecutionException, TimeoutException {
        return ((AdvertisingIdProvider) provider).getAdvertisingIdInfo(context);
    }

    /** Fetches the id again from the provider, which keeps it. */
    public void updateAdvertisingId(Context context) throws Exception {
        getAdvertisingIdInfo(context);
    }
}
