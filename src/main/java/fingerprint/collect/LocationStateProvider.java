/*
 * Reports a status code for location access under the DEFAULT field. It returns "1" when neither
 * fine nor coarse location permission is held, "0" when the location manager returns a GPS
 * provider, and "4" otherwise. The "4" case covers a null manager, a missing GPS provider and any
 * exception the manager throws.
 */
package fingerprint.collect;

import android.content.Context;
import android.location.LocationManager;
import android.location.LocationProvider;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.DataType;

@SuppressWarnings("ConstantConditions")
public final class LocationStateProvider extends ProviderBase {
    public final Context context;
    public final LocationManager locationManager;

    public LocationStateProvider(Context context, LocationManager locationManager) {
        super(DataType.DEFAULT);
        this.context = context;
        this.locationManager = locationManager;
    }

    @Override
    public final Serializable getValue() {
        if (!LocationHelper.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") &&
                !LocationHelper.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            return "1";
        }

        if (locationManager == null) {
            // Do nothing
        } else {
            // Exceptions from the manager are swallowed and lead to "4" rather than propagating.
            try {
                // The result of isProviderEnabled is not used; only whether getProvider returns
                // non-null decides "0".
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                LocationProvider gps = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                if (gps != null) {
                    return "0";
                }
            } catch (Exception e) {
                // Do nothing
            }
        }

        return "4";
    }
}
