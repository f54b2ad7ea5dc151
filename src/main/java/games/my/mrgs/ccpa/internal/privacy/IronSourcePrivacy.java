/*
 * Sets IronSource's do_not_sell metadata from the sharing choice, passing the value as a string:
 * false when sharing is allowed and true when it is prevented.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;

class IronSourcePrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.ironsource.mediationsdk.IronSource";
    /**
     * Metadata key shared by both methods; only the string value written under it changes between
     * them.
     */
    private static final String DO_NOT_SELL = "do_not_sell";

    public IronSourcePrivacy(@NonNull Context context) {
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
            IronSource.setMetaData(DO_NOT_SELL, "false");
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            IronSource.setMetaData(DO_NOT_SELL, "true");
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
