/*
 * Static pass-throughs to the AndroidX permission helpers; the class keeps no state and its
 * private constructor stops it from being instantiated.
 */
package compat;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Permission checks that work on every API level, handed on to AndroidX. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Gives the same result as checkSelfPermission, PackageManager's granted or denied constant.
     */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * The user's answer comes back later through the activity's onRequestPermissionsResult with
     * this requestCode, not as a result of this call.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
