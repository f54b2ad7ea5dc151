/*
 * Presents a ComplianceInfo as an MRGSGDPRAgreement. Each getter reads the wrapped object's fields
 * at call time instead of copying them in the constructor.
 */
package games.my.mrgs.gdpr.internal;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import games.my.mrgs.gdpr.MRGSGDPRAgreement;
import games.my.mrgs.gdpr.MRGSGDPRRegulation;

public final class AgreementImpl implements MRGSGDPRAgreement {

    @NonNull
    public final ComplianceInfo info;

    public AgreementImpl(@NonNull ComplianceInfo info) {
        this.info = info;
    }

    @Override
    public final long getDate() {
        return info.agreementTime;
    }

    @NonNull
    @Override
    public final String getPublisher() {
        return info.publisher;
    }

    @NonNull
    @Override
    public final MRGSGDPRRegulation getRegulation() {
        // PIPA takes precedence over GDPR, so a response with both flags set reports PIPA. When
        // neither flag is set, the result is NONE, whatever the CCPA, COPPA or LGPD flags say.
        return info.isUnderPIPA ? MRGSGDPRRegulation.PIPA : info.isUnderGDPR ? MRGSGDPRRegulation.GDPR : MRGSGDPRRegulation.NONE;
    }

    @IntRange(from = 1)
    @Override
    public final int getVersion() {
        return info.agreementVersion;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Agreement(version=" + info.agreementVersion +
                ", date=" + info.agreementTime +
                ", publisher='" + info.publisher +
                "'regulation=" + getRegulation()+
                ", )";
    }
}
