/*
 * Mutable holder that AgeSignalsResponseMapper fills and AgeRangeResponseImpl copies; every field
 * starts null until set.
 */
package games.my.mrgs.age.gate.internal;

import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;

public final class ResponseBuilder {

    public MRGSAgeRangeLegalStatus legalStatus;
    public String installId;
    public String userId;
    public Integer ageLower;
    public Integer ageUpper;
    public Long mostRecentApprovalDate;
    public ResponseBuilder() {}
}
