/*
 * Passes the data-sharing choice to the Bigo Ads SDK with two setUserConsent calls on the stored
 * context, one per ConsentOptions kind, GDPR first and then CCPA.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

public class BigoAdPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "sg.bigo.ads.BigoAdSdk";

    public BigoAdPrivacy(@NonNull Context context) {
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
            // Allowing sets consent true for both kinds. The CCPA flag is the one that follows the
            // choice, since preventShareData sets it false.
            BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.CCPA, true);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, true);
            BigoAdSdk.setUserConsent(context, ConsentOptions.CCPA, false);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
