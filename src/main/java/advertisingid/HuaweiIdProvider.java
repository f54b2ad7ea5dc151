/*
 * Fetches the Huawei advertising id and its limit flag from HMS Core, wraps the answer and stores
 * it. getId and isAdTrackingLimited read only the stored answer, giving null and false before any
 * fetch succeeds. getInstance shares one object, while create makes an independent one.
 */
package advertisingid;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hms.api.HuaweiApiAvailability;

import java.io.IOException;

import app.core.AdvertisingIdInfo;
import app.core.AdvertisingIdProvider;

/**
 * The Huawei advertising id (OAID) from HMS Core; it keeps the last answer, which getId and
 * isAdTrackingLimited read.
 */
public final class HuaweiIdProvider implements AdvertisingIdProvider {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built object.
     */
    private static volatile HuaweiIdProvider instance;
    private volatile AdvertisingIdInfo info;

    public static AdvertisingIdProvider create() {
        return new HuaweiIdProvider();
    }

    public static AdvertisingIdProvider getInstance() {
        HuaweiIdProvider provider = instance;
        if (provider == null) {
            synchronized (HuaweiIdProvider.class) {
                // A second check under the lock, since another thread may have set the field in
                // the meantime.
                provider = instance;
                if (provider == null) {
                    instance = provider = new HuaweiIdProvider();
                }
            }
        }
        return provider;
    }

    /** Whether HMS Core, which gives the id, is on the device (0 is its success status). */
    public boolean isAvailable(Context context) {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }

    /**
     * Goes through getAdvertisingIdInfo, so it also replaces the stored answer.
     */
    public AdvertisingIdInfo getInfo(Context context) throws IOException {
        return getAdvertisingIdInfo(context);
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws IOException {
        // If this throws, the stored answer is left as it was.
        final AdvertisingIdClient.Info oaid = AdvertisingIdClient.getAdvertisingIdInfo(context);
        final AdvertisingIdInfo result = new AdvertisingIdInfo() {
            @Override
            public String getId() {
                return oaid.getId();
            }

            @Override
            public boolean isLimitAdTrackingEnabled() {
                return oaid.isLimitAdTrackingEnabled();
            }
        };
        info = result;
        return result;
    }

    @Override
    public String getId() {
        AdvertisingIdInfo last = info;
        // The local keeps the check and the call on the same answer if another thread stores a new
        // one.
        return last == null ? null : last.getId();
    }

    @Override
    public boolean isAdTrackingLimited() {
        AdvertisingIdInfo last = info;
        // No stored answer means not limited.
        return last != null && last.isLimitAdTrackingEnabled();
    }
}
