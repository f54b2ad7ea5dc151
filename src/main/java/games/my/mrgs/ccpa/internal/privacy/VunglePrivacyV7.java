/*
 * Passes the CCPA choice to the Vungle 7 SDK through the static
 * VunglePrivacySettings.setCCPAStatus, with true to allow sharing and false to prevent it. Errors
 * are logged instead of thrown.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vungle.ads.VunglePrivacySettings;

class VunglePrivacyV7 extends PrivacyLibrary {
    /**
     * Serves as the presence check, so this adapter is kept only when the Vungle 7 settings class
     * exists; the Vungle 6 adapter looks for a different class.
     */
    private static final String LIBRARY_CLASS = "com.vungle.ads.VunglePrivacySettings";

    public VunglePrivacyV7(@NonNull Context context) {
        super(context);
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    @NonNull
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void allowShareData() {
        try {
            VunglePrivacySettings.setCCPAStatus(true);
            logSuccessCall(true);
        } catch (Throwable th) {
            logFailedCall(true, th);
        }
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void preventShareData() {
        try {
            VunglePrivacySettings.setCCPAStatus(false);
            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
