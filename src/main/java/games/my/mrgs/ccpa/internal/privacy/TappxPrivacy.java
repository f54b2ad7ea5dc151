/*
 * Passes the CCPA choice to Tappx through the privacy manager obtained with the stored context,
 * setting the US privacy string OPT_IN to allow and OPT_OUT to prevent.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tappx.sdk.android.Tappx;

public class TappxPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.tappx.sdk.android.Tappx";

    public TappxPrivacy(@NonNull Context context) {
        super(context);
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    @NonNull
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void allowShareData() {
        // The manager is fetched again on each call using this.context. Any Throwable from
        // fetching it or setting the string is logged as a failure rather than rethrown.
        try {
            Tappx.getPrivacyManager(this.context).setUSPrivacy(PrivacyLibrary.OPT_IN);
            logSuccessCall(true);
        } catch (Throwable th) {
            logFailedCall(true, th);
        }
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void preventShareData() {
        try {
            Tappx.getPrivacyManager(this.context).setUSPrivacy(PrivacyLibrary.OPT_OUT);
            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
