/*
 * Forwards the data-sharing choice to AppLovinPrivacySettings.setDoNotSell, whose flag is the
 * inverse of sharing: allow passes false and prevent passes true.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;

class AppLovinPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.applovin.sdk.AppLovinPrivacySettings";

    public AppLovinPrivacy(@NonNull Context context) {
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
            // Any Throwable is caught, including errors when the SDK classes are absent at run
            // time. It is logged with the same true flag as the success path.
            AppLovinPrivacySettings.setDoNotSell(false, context);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            AppLovinPrivacySettings.setDoNotSell(true, context);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
