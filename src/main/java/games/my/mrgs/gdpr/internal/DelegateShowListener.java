/*
 * Adapts the GDPR delegate to OnShowListener. Accepted results are forwarded as just the
 * advertising flag, and errors become a bare notification.
 */
package games.my.mrgs.gdpr.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement;
import games.my.mrgs.gdpr.MRGSGDRPShowResult;

public final class DelegateShowListener implements MRGSGDPR.OnShowListener {

    public final MRGSGDPR.MRGSGDPRDelegate delegate;

    public DelegateShowListener(MRGSGDPR.MRGSGDPRDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAgreementAccepted(@NonNull MRGSGDRPShowResult result) {
        MRGSGDPRAcceptedAgreement acceptedAgreement = result.getAcceptedAgreement();
        // A result with no accepted agreement reports advertising as not accepted.
        boolean isAdvertisingAccepted = acceptedAgreement != null
                && acceptedAgreement.isAdvertisingAccepted();
        delegate.userHasAcceptedGDPR(isAdvertisingAccepted);
    }

    @Override
    public void onAgreementError(@NonNull MRGSError error) {
        // The error's details are not passed on to the delegate.
        delegate.errorShowingAgreement();
    }
}
