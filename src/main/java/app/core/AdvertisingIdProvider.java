/*
 * Contract for a source of an advertising identifier. It exposes the current id and tracking flag,
 * and it fetches fresh AdvertisingIdInfo from a Context, declaring a checked exception for each
 * way the lookup can fail.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface AdvertisingIdProvider {
    /**
     * Ids in this list count as invalid; nothing in this interface applies the check itself.
     */
    List INVALID_IDS = Arrays.asList("00000000-0000-0000-0000-000000000000", "0000-0000");

    String getId();

    boolean isAdTrackingLimited();

    AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws  Settings.SettingNotFoundException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException, InterruptedException, ExecutionException, TimeoutException;
}
