/*
 * Passes the CCPA choice to the Vungle 6 SDK entirely through reflection, so no Vungle 6 type is
 * referenced at compile time. The Consent enum constant is looked up by name and handed to the
 * static updateCCPAStatus method through ReflectionHelper, with the enum class as the parameter
 * type.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ReflectionHelper;

class VunglePrivacyV6 extends PrivacyLibrary {
    private static final String CONSENT_ENUM = "com.vungle.warren.Vungle$Consent";
    private static final String LIBRARY_CLASS = "com.vungle.warren.Vungle";

    public VunglePrivacyV6(@NonNull Context context) {
        super(context);
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    @NonNull
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    /**
     * Enum.valueOf needs an enum Class, so the raw cast bridges the untyped Class.forName result.
     * A missing class throws ClassNotFoundException and a missing constant throws
     * IllegalArgumentException; both are caught by the callers and logged as failures.
     */
    private Object getOptOutSaleEnum() throws ClassNotFoundException {
        return Enum.valueOf((Class) Class.forName(CONSENT_ENUM), "OPTED_OUT");
    }

    private Object getOptInSaleEnum() throws ClassNotFoundException {
        return Enum.valueOf((Class) Class.forName(CONSENT_ENUM), "OPTED_IN");
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void allowShareData() {
        try {
            ReflectionHelper.invokeStaticMethodVoid(LIBRARY_CLASS, "updateCCPAStatus", new Class[]{Class.forName(CONSENT_ENUM)}, getOptInSaleEnum());
            logSuccessCall(true);
        } catch (Throwable th) {
            logFailedCall(true, th);
        }
    }

    @Override // games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary
    public void preventShareData() {
        try {
            ReflectionHelper.invokeStaticMethodVoid(LIBRARY_CLASS, "updateCCPAStatus", new Class[]{Class.forName(CONSENT_ENUM)}, getOptOutSaleEnum());
            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
