/*
 * Sets the CCPA signal for Ogury with no direct call into the Ogury SDK. It writes a US Privacy
 * string into the default SharedPreferences under IABUSPrivacy_String.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

public class OguryPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.ogury.sdk.Ogury";

    public OguryPrivacy(@NonNull Context context) {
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
            // Writes the same key and values as AdMobilePrivacy, with N in the third character for
            // allow. apply() commits asynchronously and returns at once.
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
