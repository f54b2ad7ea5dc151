/*
 * Passes the CCPA choice to Tapjoy by setting a US privacy string on its privacy policy object:
 * allow sends OPT_IN and prevent sends OPT_OUT.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tapjoy.Tapjoy;

class TapJoyPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.tapjoy.Tapjoy";

    public TapJoyPrivacy(@NonNull Context context) {
        super(context);
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    @NonNull
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void allowShareData() {
        // Any Throwable is caught and only logged, including a linkage error when Tapjoy is absent
        // at runtime, so a failure reaches callers only as a log line.
        try {
            Tapjoy.getPrivacyPolicy().setUSPrivacy(PrivacyLibrary.OPT_IN);
            logSuccessCall(true);
        } catch (Throwable th) {
            logFailedCall(true, th);
        }
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void preventShareData() {
        try {
            Tapjoy.getPrivacyPolicy().setUSPrivacy(PrivacyLibrary.OPT_OUT);
            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
