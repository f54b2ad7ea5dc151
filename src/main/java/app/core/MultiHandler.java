package app.core;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Holds one payload for the role its kind names. getInstance's object is the SDK's app set
 * (vendor) id: its payload is the AdvertisingIdProvider that the service installed (Google's app
 * set id, Huawei's ODID, or the one that has none), which it answers from.
 */
public final class MultiHandler implements AdvertisingIdProvider {
    private static volatile MultiHandler instance;
    public final int kind;
    public volatile Object payload;

    public MultiHandler(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    public static MultiHandler getInstance() {
        MultiHandler handler = instance;
        if (handler == null) {
            synchronized (MultiHandler.class) {
                handler = instance;
                if (handler == null) {
                    instance = handler = new MultiHandler(null, 0);
                }
            }
        }
        return handler;
    }

    @Override
    public String getId() {
        Object provider = payload;
        return provider == null ? null : ((AdvertisingIdProvider) provider).getId();
    }

    @Override
    public boolean isAdTrackingLimited() {
        Object provider = payload;
        return provider != null && ((AdvertisingIdProvider) provider).isAdTrackingLimited();
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws Settings.SettingNotFoundException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException, InterruptedException, ExecutionException, TimeoutException {
        return ((AdvertisingIdProvider) payload).getAdvertisingIdInfo(context);
    }
}
