/*
 * Reads the device's altitude and returns it as a whole-number string for the ALTITUDE fingerprint
 * field. collect first looks for a cached value within the two-day TTL. It returns that value only
 * when GPS cannot give a fresher fix. Otherwise it reads the best last known location, truncates
 * its altitude, stores the result with putValue and returns it.
 */
package fingerprint.collect;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.compose.animation.core.PreconditionsKt;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.CacheTtl;
import zone.bi.mobile.fingerprint.api.FingerprintField;

public final class AltitudeProvider extends ValueCollector implements CachedValue {
    public final Context context;
    public final ShowCallback delegate;
    public final LocationManager locationManager;

    public AltitudeProvider(Context context, ShowCallback delegate, LocationManager locationManager) {
        super(FingerprintField.ALTITUDE);
        this.context = context;
        this.delegate = delegate;
        this.locationManager = locationManager;
    }

    @Override
    public final ShowCallback getStorage() {
        return this.delegate;
    }

    @Override
    public final Serializable collect() {
        String altitude = (String) getCached(CacheTtl.TWO_DAYS.duration);
        LocationManager locationManager = this.locationManager;
        // The cached value is used only when one exists and there is no enabled GPS provider to
        // refresh it. With GPS enabled, a new reading is taken even if a cached altitude is
        // present.
        if (altitude != null && (locationManager == null || !LocationHelper.isGpsProviderEnabled(locationManager))) {
            return altitude;
        }
        // Each missing precondition (fine-location permission, location manager, last known
        // location) ends in its own throwIllegalStateException call, with a message naming what
        // was missing.
        if (LocationHelper.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
            if (locationManager != null) {
                Location bestLocation = LocationHelper.getBestLastKnownLocation(locationManager);
                if (bestLocation != null) {
                    String rawAltitude = Double.toString(bestLocation.getAltitude());
                    String altitude2;
                    // Keep only the whole-number part of the altitude
                    if (!rawAltitude.isEmpty() && rawAltitude.contains(".")) {
                        // For example, 152.73 becomes "152" and -4.5 becomes "-4". NaN prints with
                        // no dot and gives an empty string.
                        altitude2 = rawAltitude.substring(0, rawAltitude.indexOf('.'));
                    } else {
                        altitude2 = "";
                    }
                    // The trimmed value is cached even when empty, for the cache check at the top
                    // of collect.
                    putValue(altitude2);
                    return altitude2;
                }
                PreconditionsKt.throwIllegalStateException("bestLocation == null");
            } else {
                PreconditionsKt.throwIllegalStateException("mLocationManager == null");
            }
        } else {
            PreconditionsKt.throwIllegalStateException("permission ACCESS_FINE_LOCATION was not granted");
        }
        // Reached only if throwIllegalStateException returns instead of throwing.
        return null;
    }
}
