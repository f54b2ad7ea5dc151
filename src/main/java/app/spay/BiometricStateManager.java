/*
 * Keeps five in-memory toggle flags for one Context, clears chosen flags by ToggleKind, and stores
 * the biometric choice in shared preferences.
 */
package app.spay;

import android.content.Context;
import android.content.SharedPreferences;

public final class BiometricStateManager {
    public final Context context;
    public boolean biometricToggle;
    public boolean pendingToggle;
    public boolean confirmedToggle;
    public boolean lockedToggle;
    public boolean skipToggle;

    public BiometricStateManager(Context context, SessionStore sessionStore) {
        this.context = context;
    }

    /**
     * Branches on the enum ordinal, so the result follows ToggleKind's declaration order: 0 clears
     * biometricToggle, 1 pendingToggle, 2 lockedToggle, and 3 all three. Any other ordinal changes
     * nothing, and confirmedToggle and skipToggle are never cleared here.
     */
    public final void resetToggles(ToggleKind kind) {
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            this.biometricToggle = false;
            return;
        }
        if (ordinal == 1) {
            this.pendingToggle = false;
            return;
        }
        if (ordinal == 2) {
            this.lockedToggle = false;
        } else {
            if (ordinal != 3) {
                return;
            }
            this.biometricToggle = false;
            this.pendingToggle = false;
            this.lockedToggle = false;
        }
    }

    public final void saveBiometricToggle(boolean z) {
        // Mode 0 is Context.MODE_PRIVATE. The flag is stored as the string "true" or "false", and
        // apply() writes it in the background without reporting failure.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("USER_TOGGLE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("UserBiometricToggleKey", String.valueOf(z));
        edit.apply();
    }
}
