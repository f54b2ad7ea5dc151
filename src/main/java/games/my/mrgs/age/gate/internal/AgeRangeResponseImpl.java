/*
 * Immutable age-range result: the constructor runs a caller-supplied function over a fresh
 * ResponseBuilder and copies the builder's fields into final fields, which the getters and
 * toString expose.
 */
package games.my.mrgs.age.gate.internal;

import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;
import games.my.mrgs.age.gate.MRGSAgeRangeResponse;

import kotlin.jvm.functions.Function1;

public final class AgeRangeResponseImpl implements MRGSAgeRangeResponse {

    public final MRGSAgeRangeLegalStatus legalStatus;
    public final String installId;
    public final String userId;
    public final Integer ageLower;
    public final Integer ageUpper;
    public final Long mostRecentApprovalDate;
    /**
     * builderInitializer must accept a ResponseBuilder; legalStatus is preset to EMPTY so it stays
     * EMPTY whenever the initializer leaves it alone, while every other field defaults to null.
     */
    public AgeRangeResponseImpl(Function1 builderInitializer) {
        ResponseBuilder builder = new ResponseBuilder();
        builder.legalStatus = MRGSAgeRangeLegalStatus.EMPTY;
        // Its return value is ignored; only its changes to the builder count.
        builderInitializer.invoke(builder);
        this.legalStatus = builder.legalStatus;
        this.installId = builder.installId;
        this.userId = builder.userId;
        this.ageLower = builder.ageLower;
        this.ageUpper = builder.ageUpper;
        this.mostRecentApprovalDate = builder.mostRecentApprovalDate;
    }

    @Override
    public final MRGSAgeRangeLegalStatus getUserLegalStatus() {
        return this.legalStatus;
    }

    @Override
    public final String getInstallId() { return this.installId; }

    @Override
    public final String getUserId() { return this.userId; }

    @Override
    public final Integer getAgeLower() { return this.ageLower; }

    @Override
    public final Integer getAgeUpper() { return this.ageUpper; }

    @Override
    public final Long getMostRecentApprovalDate() { return this.mostRecentApprovalDate; }

    @Override
    public final String toString() {
        return "MRGSAgeRangeResponse(userLegalStatus=" + this.legalStatus + ", installId=" + this.installId + ", userId=" + this.userId + ", ageLower=" + this.ageLower + ", ageUpper=" + this.ageUpper + ", mostRecentApprovalDate=" + this.mostRecentApprovalDate + ")";
    }
}
