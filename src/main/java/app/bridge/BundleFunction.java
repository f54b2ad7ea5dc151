/*
 * A Function1 whose behaviour is chosen by kind and that reads from a captured Bundle. Kind 0, and
 * any value other than 1 or 2, returns whether the given String key is missing from the bundle.
 * Kind 1 passes the bundle and key to a static helper. Kind 2 fills an age-gate response builder
 * from the bundle's installID, userStatus, ageLower, ageUpper and mostRecentApprovalDate entries
 * and returns Unit.
 */
package app.bridge;

import android.os.Bundle;

import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BundleFunction implements Function1 {
    /**
     * Selects the branch in invoke(). Values other than 1 and 2 behave exactly like 0.
     */
    public final int kind;
    public final Bundle args;

    public BundleFunction(int i, Bundle bundle) {
        this.kind = i;
        this.args = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MRGSAgeRangeLegalStatus mrgsAgeRangeLegalStatus;
        Long approvalTime = null;
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                // getClass() acts as a null check, so a null key throws NullPointerException
                // before the lookup.
                it.getClass();
                return Boolean.valueOf(!this.args.containsKey(it));
            case 1:
                return MaxAdRevenueListener.a(this.args, (String) obj);
            case 2:
                games.my.mrgs.age.gate.internal.c_2 responseBuilder = (games.my.mrgs.age.gate.internal.c_2) obj;
                Bundle bundle = this.args;
                // installID defaults to null, so a missing key leaves b null.
                responseBuilder.b = bundle.getString("installID", null);
                // userStatus defaults to the empty string. That value matches no case and ends up
                // as EMPTY, the same result as null.
                String string = bundle.getString("userStatus", "");
                if (string != null) {
                    switch (string) {
                        case "SUPERVISED":
                            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.SUPERVISED;
                            break;
                        case "SUPERVISED_APPROVAL_PENDING":
                            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_DENIED;
                            break;
                        case "SUPERVISED_APPROVAL_DENIED":
                            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.SUPERVISED_APPROVAL_PENDING;
                            break;
                        case "VERIFIED":
                            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.VERIFIED;
                            break;
                        case "UNKNOWN":
                            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.UNKNOWN;
                            break;
                        // Any status string not listed above, including the empty default, maps to
                        // EMPTY.
                        default:
                            mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.EMPTY;
                            break;
                    }
                } else {
                    mrgsAgeRangeLegalStatus = MRGSAgeRangeLegalStatus.EMPTY;
                }
                mrgsAgeRangeLegalStatus.getClass();
                responseBuilder.a = mrgsAgeRangeLegalStatus;
                String string2 = bundle.getString("ageLower", "");
                string2.getClass();
                // toIntOrNull turns a missing (empty default) or non-numeric value into null
                // instead of throwing. For example, "13" gives 13 and "" gives null.
                responseBuilder.d = StringsKt.toIntOrNull(string2);
                String string3 = bundle.getString("ageUpper", "");
                string3.getClass();
                responseBuilder.e = StringsKt.toIntOrNull(string3);
                String string4 = bundle.getString("mostRecentApprovalDate", null);
                if (string4 != null) {
                    try {
                        // The date is read as yyyy-MM-dd with the US locale in UTC. The stored
                        // value is therefore epoch milliseconds at midnight UTC of that day,
                        // whatever the device's locale or time zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = simpleDateFormat.parse(string4);
                        if (date != null) {
                            approvalTime = Long.valueOf(date.getTime());
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged and approvalTime stays null, so one bad
                        // date does not abort the rest of the conversion.
                        MRGSLog.error("MRGSDSamsungAgeGate couldn't parse " + string4 + " as 'mostRecentApprovalDate', cause: ", e);
                    }
                }
                // f is assigned on every call, so a missing or unparseable date overwrites any
                // earlier value with null.
                responseBuilder.f = approvalTime;
                return Unit.a;
            default:
                String it2 = (String) obj;
                it2.getClass();
                return Boolean.valueOf(!this.args.containsKey(it2));
        }
    }
}
