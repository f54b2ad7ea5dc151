/*
 * Base for per-SDK adapters that pass a CCPA data-sharing choice to a third-party ad or analytics
 * SDK. Each subclass supplies the SDK class name used to detect whether that SDK is present, and
 * implements the allow and prevent calls. The shared logging methods report the outcome of each
 * call under the MRGSGDPR tag.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ReflectionHelper;

abstract public class PrivacyLibrary {

    @NonNull
    protected final Context context;

    /**
     * Consent strings for SDKs that take a US privacy string; for example, the Tapjoy and Tappx
     * adapters pass them to setUSPrivacy.
     */
    static final protected String OPT_IN = "1YN-";
    static final protected String OPT_OUT = "1YY-";

    public PrivacyLibrary(Context context) {
        this.context = context;
    }

    @NonNull
    abstract public String getLibraryName();

    abstract public void allowShareData();

    abstract public void preventShareData();

    final public boolean isLibraryExists() {
        return ReflectionHelper.classExists(getLibraryName());
    }

    public void logSuccessCall(boolean allowConsent) {
        String consentString = allowConsent ? "Enabled" : "Disabled";
        String message = "<OK> " + consentString + " CCPA sharing for SDK - " + getLibraryName();
        Log.v("MRGSGDPR", message);
    }

    public void logFailedCall(boolean allowConsent, @NonNull Throwable th) {
        String consentString = allowConsent ? "Enabled" : "Disabled";
        String message = "<ERROR> Failed to " + consentString + " CCPA sharing for SDK - " + getLibraryName() + " cause: \n " + th.getMessage();
        Log.v("MRGSGDPR", message);
    }
}
