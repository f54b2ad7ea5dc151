/*
 * Hands a US Privacy string to Fyber's InneractiveAdManager. The allow and prevent values differ
 * only in the third character, N for allow and Y for prevent.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

class FyberPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.fyber.inneractive.sdk.external.InneractiveAdManager";

    public FyberPrivacy(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override
    public void allowShareData() {
        try {
            // Static SDK call inside a Throwable catch, so a missing class at run time becomes a
            // failure log with the allow flag rather than an exception to the caller.
            InneractiveAdManager.setUSPrivacyString("1YN-");
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            InneractiveAdManager.setUSPrivacyString("1YY-");
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
