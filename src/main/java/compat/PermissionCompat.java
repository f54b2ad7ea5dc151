package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks that work on every API level, handed on to AndroidX. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
