package app.core;

import android.content.Context;
import android.os.Message;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Holds one payload for the role its kind names. getInstance's object is the SDK's app set
 * (vendor) id: its payload is the AdvertisingIdProvider that the service installed (Google's app
 * set id, Huawei's ODID, or the one that has none), which it answers from. Kind 24 (payload the
 * ServiceDiscovery) takes another app's OpenUDID reply: the id it carries (under "openUdid": the
 * tree shows no reply's key) counts once for that id, then the service is done.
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

    public void handleMessage(ServiceConnectionHandler connection, Message msg) {
        ServiceDiscovery discovery = (ServiceDiscovery) payload;
        String udid = msg.getData().getString("openUdid");
        if (udid != null) {
            java.util.Map<String, Integer> counts = (java.util.Map<String, Integer>) discovery.counts;
            Integer count = counts.get(udid);
            counts.put(udid, count == null ? 1 : count + 1);
        }
        ServiceDiscovery.onServiceCompleted(discovery);
    }
}
