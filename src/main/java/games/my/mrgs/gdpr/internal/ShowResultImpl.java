/*
 * Immutable holder for a show result's reason and its optional accepted agreement, with a readable
 * toString.
 */
package games.my.mrgs.gdpr.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement;
import games.my.mrgs.gdpr.MRGSGDRPShowResult;

public final class ShowResultImpl implements MRGSGDRPShowResult {

    public final Reason reason;
    public final MRGSGDPRAcceptedAgreement acceptedAgreement;

    public ShowResultImpl(@NonNull Reason reason, @Nullable AcceptedAgreement agreement) {
        // reason is expected to be non-null, while the AcceptedAgreement argument may be null and
        // is stored under its MRGSGDPRAcceptedAgreement type.
        this.reason = reason;
        this.acceptedAgreement = agreement;
    }

    @Override
    @Nullable
    public MRGSGDPRAcceptedAgreement getAcceptedAgreement() {
        return acceptedAgreement;
    }

    @NonNull
    @Override
    public Reason getReason() {
        return reason;
    }

    @NonNull
    @Override
    public String toString() {
        // For example, a result with no agreement prints as "ShowResult(reason=<reason>,
        // agreement=null)".
        return "ShowResult(reason=" + reason + ", agreement=" + acceptedAgreement + ")";
    }

}
