/*
 * Applies the prevent choice to AppsFlyer by setting the sharing filter for all partners on the
 * SDK singleton, logging the outcome with the false flag.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;

class AppsFlyerPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.appsflyer.AppsFlyerLib";

    public AppsFlyerPrivacy(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override
    public void allowShareData() {
    }

    @Override
    public void preventShareData() {
        try {
            // Failures are caught as Throwable and logged, so a missing SDK does not propagate to
            // the caller.
            AppsFlyerLib.getInstance().setSharingFilterForAllPartners();
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
