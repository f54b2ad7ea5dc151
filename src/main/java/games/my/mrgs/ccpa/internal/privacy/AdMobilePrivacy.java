/*
 * Sets the CCPA data-sale signal for the Google Mobile Ads SDK without calling the SDK. It writes
 * a US Privacy string into the app's default SharedPreferences under the key IABUSPrivacy_String.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

class AdMobilePrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.google.android.gms.ads.AdRequest";

    public AdMobilePrivacy(@NonNull Context context) {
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
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // apply() writes asynchronously and returns at once. This allow value differs from the
            // prevent value only in its third character, N here versus Y.
            prefs.edit().putString("IABUSPrivacy_String", "1YN-").apply();
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putString("IABUSPrivacy_String", "1YY-").apply();
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
