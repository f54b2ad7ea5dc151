/*
 * Static checks that collectors use: whether a permission is granted, whether the GPS provider is
 * on, and which enabled provider holds the newest last known fix.
 */
package fingerprint.collect;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import compat.PermissionCompat;

/**
 * Permission checks of the collectors.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // A result of 0 is the granted value; anything else reads as not granted.
        return PermissionCompat.checkPermission(context, permission) == 0;
    }

    public static boolean isGpsProviderEnabled(LocationManager locationManager) {
        return locationManager.isProviderEnabled("gps");
    }

    /** The newest last known location of the enabled providers, or null. */
    public static Location getBestLastKnownLocation(LocationManager locationManager) {
        Location best = null;
        // Only enabled providers are asked, since getProviders(true) skips the disabled ones.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Providers without a fix are skipped, and a strict comparison keeps the earlier one
            // on a tie; e.g. gps at 2000 and network at 3000 gives the network fix.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // Null when no enabled provider has a last known fix.
        return best;
    }
}
