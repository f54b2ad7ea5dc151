/*
 * Sets Facebook SDK data processing options from the sharing choice. Allowing passes an empty
 * options array; preventing passes the single option LDU with two numeric arguments.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;

class FacebookPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.facebook.FacebookSdk";

    public FacebookPrivacy(@NonNull Context context) {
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
            // Each outcome, failure included, is logged with true here and with false on the
            // prevent path.
            FacebookSdk.setDataProcessingOptions(new String[] {});
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            FacebookSdk.setDataProcessingOptions(new String[] { "LDU" }, 1, 1000);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
