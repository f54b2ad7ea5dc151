/*
 * Maps the sharing choice onto Firebase Analytics by setting the allow_personalized_ads user
 * property to the string true or false. The allow path also turns analytics collection on.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

class FirebaseAnalyticsPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.google.firebase.analytics.FirebaseAnalytics";

    public FirebaseAnalyticsPrivacy(@NonNull Context context) {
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
            // Both statements sit in one try. If the property call throws, collection is not
            // enabled and the failure is logged with the allow flag.
            FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", "true");
            FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", "false");
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
