package fingerprint.collect;

import android.content.Context;

import compat.PermissionCompat;

/**
 * Permission checks of the collectors.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionCompat.checkPermission(context, permission) == 0;
    }
}
