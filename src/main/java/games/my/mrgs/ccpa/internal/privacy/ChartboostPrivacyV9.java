/*
 * Sends the CCPA choice to Chartboost with direct SDK calls. Each method builds a CCPA object from
 * OPT_IN_SALE or OPT_OUT_SALE and registers it with Chartboost.addDataUseConsent for the stored
 * context.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.privacy.model.CCPA;

class ChartboostPrivacyV9 extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.chartboost.sdk.Chartboost";

    public ChartboostPrivacyV9(@NonNull Context context) {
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
            // Throwable is caught, so a missing or incompatible SDK at run time only produces a
            // failure log with the allow flag.
            final CCPA ccpa = new CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE);
            Chartboost.addDataUseConsent(context, ccpa);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            final CCPA ccpa = new CCPA(CCPA.CCPA_CONSENT.OPT_OUT_SALE);
            Chartboost.addDataUseConsent(context, ccpa);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
