/*
 * Converts an AgeSignalsResult into ResponseBuilder fields; it implements Function1 so
 * AgeRangeResponseImpl can run it as its builder initializer.
 */
package games.my.mrgs.age.gate.internal;

import com.google.android.play.agesignals.AgeSignalsResult;

import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgeSignalsResponseMapper implements Function1 {

    public final AgeSignalsResult signalsResult;
    public AgeSignalsResponseMapper(AgeSignalsResult signalsResult) {
        this.signalsResult = signalsResult;
    }

    /**
     * userStatus values 0 to 4 map to VERIFIED, SUPERVISED, SUPERVISED_APPROVAL_PENDING,
     * SUPERVISED_APPROVAL_DENIED and UNKNOWN, while null or any other value gives EMPTY; for
     * example 2 yields SUPERVISED_APPROVAL_PENDING.
     */
    public final void fillBuilder(ResponseBuilder builder) {
        MRGSAgeRangeLegalStatus status;
        Integer userStatus;

        builder.getClass();
        userStatus = this.signalsResult.userStatus();
        if (userStatus == null || userStatus.intValue() != 0) {
            if (userStatus == null || userStatus.intValue() != 1) {
                if (userStatus == null || userStatus.intValue() != 2) {
                    if (userStatus == null || userStatus.intValue() != 3) {
                        if (userStatus == null || userStatus.intValue() != 4) {
                            status = MRGSAgeRangeLegalStatus.EMPTY;
                        } else {
                            status = MRGSAgeRangeLegalStatus.UNKNOWN;
                        }
                    } else {
                        status = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED;
                    }
                } else {
                    status = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING;
                }
            } else {
                status = MRGSAgeRangeLegalStatus.SUPERVISED;
            }
        } else {
            status = MRGSAgeRangeLegalStatus.VERIFIED;
        }
        status.getClass();
        builder.legalStatus = status;
        // userId is never set here, so it stays null in the built response.
        builder.installId = this.signalsResult.installId();
        builder.ageLower = this.signalsResult.ageLower();
        builder.ageUpper = this.signalsResult.ageUpper();
        Date mostRecentApprovalDate = this.signalsResult.mostRecentApprovalDate();
        // The Date becomes epoch milliseconds through getTime, and a missing date stays null
        // rather than 0.
        builder.mostRecentApprovalDate = mostRecentApprovalDate != null ? Long.valueOf(mostRecentApprovalDate.getTime()) : null;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Returns Unit to satisfy the Function1 contract.
        fillBuilder((ResponseBuilder) receiver);
        return Unit.INSTANCE;
    }
}
