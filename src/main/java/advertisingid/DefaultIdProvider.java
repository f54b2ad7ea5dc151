/*
 * Fetches the Google advertising id and its limit flag from Play services, wraps the answer in an
 * AdvertisingIdInfo and stores it. getId and isAdTrackingLimited only read that stored answer, so
 * they give null and false until a fetch has succeeded. getInstance hands out one shared object,
 * while create makes a separate provider.
 */
package advertisingid;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import app.core.AdvertisingIdInfo;
import app.core.AdvertisingIdProvider;

/**
 * The Google advertising id (GAID) from Google Play services; it keeps the last answer, which
 * getId and isAdTrackingLimited read.
 */
public final class DefaultIdProvider implements AdvertisingIdProvider {
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built object.
     */
    private static volatile DefaultIdProvider instance;
    private volatile AdvertisingIdInfo info;

    /**
     * Each call makes a new provider whose stored answer is separate from the one in getInstance's
     * object.
     */
    public static AdvertisingIdProvider create() {
        return new DefaultIdProvider();
    }

    public static AdvertisingIdProvider getInstance() {
        DefaultIdProvider provider = instance;
        if (provider == null) {
            synchronized (DefaultIdProvider.class) {
                // Checked again under the lock because another thread may have created the object
                // after the first check; without it two could exist.
                provider = instance;
                if (provider == null) {
                    instance = provider = new DefaultIdProvider();
                }
            }
        }
        return provider;
    }

    /** Whether Google Play services, which give the id, are on the device. */
    public boolean isAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        // If this throws, the method ends here and the previously stored answer stays.
        final AdvertisingIdClient.Info gaid = AdvertisingIdClient.getAdvertisingIdInfo(context);
        final AdvertisingIdInfo result = new AdvertisingIdInfo() {
            @Override
            public String getId() {
                return gaid.getId();
            }

            @Override
            public boolean isLimitAdTrackingEnabled() {
                return gaid.isLimitAdTrackingEnabled();
            }
        };
        // Stored only after the fetch succeeded, so readers never see a half-done answer.
        info = result;
        return result;
    }

    @Override
    public String getId() {
        // Copied to a local so the null check and the call use the same answer even if another
        // thread replaces it in between.
        AdvertisingIdInfo last = info;
        return last == null ? null : last.getId();
    }

    @Override
    public boolean isAdTrackingLimited() {
        AdvertisingIdInfo last = info;
        // With no answer yet, tracking counts as not limited.
        return last != null && last.isLimitAdTrackingEnabled();
    }
}
