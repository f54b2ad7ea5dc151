/*
 * Passes the sharing choice to FlurryAgent.setDataSaleOptOut, inverted: allowShareData passes
 * false and preventShareData passes true. Each logs success or the caught Throwable with its own
 * flag.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.flurry.android.FlurryAgent;

class FlurryPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.flurry.android.FlurryAgent";

    public FlurryPrivacy(@NonNull Context context) {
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
            // Any Throwable is caught, so absent Flurry classes at run time are logged instead of
            // thrown.
            FlurryAgent.setDataSaleOptOut(false);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            FlurryAgent.setDataSaleOptOut(true);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
