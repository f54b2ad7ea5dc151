/*
 * Builds a MolocoPrivacy.PrivacySettings object and installs it with MolocoPrivacy.setPrivacy each
 * time the sharing choice is applied. Both paths pass true as the first argument and the COPPA
 * underage answer as the second. Only the third argument differs: false for allow, true for
 * prevent.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.moloco.sdk.publisher.privacy.MolocoPrivacy;

import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAUserUnderage;

public class MolocoLibPrivacy extends PrivacyLibrary {
    private static final String LIBRARY_CLASS = "com.moloco.sdk.publisher.privacy.MolocoPrivacy";

    public MolocoLibPrivacy(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    /**
     * Only an explicit MRGSCOPPAUserUnderage.TRUE from MRGSCOPPA.isUnderage counts as
     * age-restricted; any other returned value yields false.
     */
    private boolean isAgeRestrictedUser() {
        return MRGSCOPPA.getInstance().isUnderage(context) ==
                MRGSCOPPAUserUnderage.TRUE;
    }

    @Override
    public void allowShareData() {
        try {
            // isAgeRestrictedUser is evaluated inside the try, so a failing COPPA lookup is logged
            // the same way as a failing SDK call.
            final MolocoPrivacy.PrivacySettings privacySettings =
                    new MolocoPrivacy.PrivacySettings(
                            true,
                            isAgeRestrictedUser(),
                            false
                    );
            MolocoPrivacy.setPrivacy(privacySettings);
            logSuccessCall(true);
        } catch (Throwable e) {
            logFailedCall(true, e);
        }
    }

    @Override
    public void preventShareData() {
        try {
            final MolocoPrivacy.PrivacySettings privacySettings =
                    new MolocoPrivacy.PrivacySettings(
                            true,
                            isAgeRestrictedUser(),
                            true
                    );
            MolocoPrivacy.setPrivacy(privacySettings);
            logSuccessCall(false);
        } catch (Throwable e) {
            logFailedCall(false, e);
        }
    }
}
