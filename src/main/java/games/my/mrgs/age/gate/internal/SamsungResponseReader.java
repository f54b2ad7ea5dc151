package games.my.mrgs.age.gate.internal;

import android.os.Bundle;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Fills a response from Samsung Galaxy Store's age-signal answer bundle (app/bridge/BundleFunction kind 2).
 */
public final class SamsungResponseReader implements Function1<Object, Object> {
    public final Bundle args;

    public SamsungResponseReader(Bundle args) {
        this.args = args;
    }

    @Override
    public Object invoke(Object obj) {
        MRGSAgeRangeLegalStatus mrgsAgeRangeLegalStatus;
        Long approvalTime = null;
        ResponseBuilder responseBuilder = (ResponseBuilder) obj;
        Bundle bundle = this.args;
        // installID is null when the key is absent.
        responseBuilder.installId = bundle.getString("installID", null);
        // Matching is case-sensitive; a missing status reads as "" and, like any unlisted
        // value, becomes EMPTY.
        String string = bundle.getString("userStatus", "");
        if (string != null) {
            switch (string) {
                case "SUPERVISED":
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.SUPERVISED;
                    break;
                case "SUPERVISED_APPROVAL_PENDING":
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING;
                    break;
                case "SUPERVISED_APPROVAL_DENIED":
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED;
                    break;
                case "VERIFIED":
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.VERIFIED;
                    break;
                case "UNKNOWN":
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.UNKNOWN;
                    break;
                default:
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.EMPTY;
                    break;
            }
        } else {
            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.EMPTY;
        }
        responseBuilder.legalStatus = mrgsAgeRangeLegalStatus;
        String string2 = bundle.getString("ageLower", "");
        // A non-numeric or empty value gives null rather than throwing, e.g. "12" gives 12
        // and "" gives null.
        responseBuilder.ageLower = StringsKt.toIntOrNull(string2);
        String string3 = bundle.getString("ageUpper", "");
        responseBuilder.ageUpper = StringsKt.toIntOrNull(string3);
        String string4 = bundle.getString("mostRecentApprovalDate", null);
        if (string4 != null) {
            try {
                // Parsed as midnight UTC with a US locale, so the stored epoch
                // milliseconds do not depend on the device zone or language.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = simpleDateFormat.parse(string4);
                if (date != null) {
                    approvalTime = Long.valueOf(date.getTime());
                }
            } catch (Exception e) {
                // A bad date is only logged; the date stays null and the rest of the response is
                // kept.
                MRGSLog.error("MRGSDSamsungAgeGate couldn't parse " + string4 + " as 'mostRecentApprovalDate', cause: ", e);
            }
        }
        responseBuilder.mostRecentApprovalDate = approvalTime;
        // The builder is filled in place; the return value carries nothing.
        return Unit.INSTANCE;
    }
}
