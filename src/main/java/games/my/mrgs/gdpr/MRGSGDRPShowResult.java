package games.my.mrgs.gdpr;

import androidx.annotation.Nullable;

/**
 * How a shown agreement ended, with the agreement that the user accepted, if any.
 */
public interface MRGSGDRPShowResult {
    @Nullable
    MRGSGDPRAcceptedAgreement getAcceptedAgreement();

    Reason getReason();

    enum Reason {
        AGREEMENT_ACCEPTED,
        NO_AGREEMENT_UPDATES,
        NOT_COMPLIANT
    }
}
