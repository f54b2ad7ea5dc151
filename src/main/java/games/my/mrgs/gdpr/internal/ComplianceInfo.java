/*
 * Parses a compliance JSON response into final fields once, in the constructor, and also keeps the
 * source object. Missing keys fall back to defaults: strings become empty, flags become false,
 * agreementVersion becomes 1 and the other numbers become 0.
 */
package games.my.mrgs.gdpr.internal;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class ComplianceInfo {

    public ComplianceInfo(@NonNull JSONObject jsonObject) {
        this.json = jsonObject;
        // optString returns an empty string rather than null for a missing key, so country, city
        // and publisher are never null after parsing.
        this.country = jsonObject.optString("country");
        this.city = jsonObject.optString("city");
        // Each regulation flag is true only for a positive integer. For example, 1 gives true,
        // while 0, a negative value or a missing key gives false.
        isUnderGDPR = jsonObject.optInt("showGDPR", 0) > 0;
        isUnderPIPA = jsonObject.optInt("showPIPA", 0) > 0;
        isUnderCCPA = jsonObject.optInt("showCCPA", 0) > 0;
        isUnderCOPPA = jsonObject.optInt("showCOPPA", 0) > 0;
        isUnderBrazilLGPD = jsonObject.optInt("showBrazilLGPD", 0 ) > 0;
        // The default of 1 keeps an absent version within the @IntRange(from = 1) that
        // AgreementImpl declares for getVersion.
        agreementVersion = jsonObject.optInt("gdprVersion", 1);
        agreementTime = jsonObject.optLong("gdprVersion", 0L);
        publisher = jsonObject.optString("newPublisher");
        // A missing changingGdprVersion key leaves this field at 0.
        publisherAgreementVersion = jsonObject.optInt("changingGdprVersion", 0);
        skipAgeGate = jsonObject.optInt("skipAgeGate", 0) > 0;
        skipAgeGateErrors = jsonObject.optInt("skipAgeGateErrors", 0) > 0;
        serverTimeUnix = jsonObject.optLong("serverTimeUnix", 0);
    }

    public final long serverTimeUnix;
    /**
     * This is the JSONObject passed in, not a copy. Editing it later does not change the parsed
     * fields, because they were all read once above.
     */
    public final JSONObject json;

    public final String country;
    public final String city;

    public final boolean isUnderGDPR;
    public final boolean isUnderPIPA;
    public final boolean isUnderCCPA;
    public final boolean isUnderCOPPA;
    public final boolean isUnderBrazilLGPD;

    public final int agreementVersion;
    public final long agreementTime;
    public final String publisher;
    public final int publisherAgreementVersion;

    public final boolean skipAgeGate;
    public final boolean skipAgeGateErrors;

    @NonNull
    @Override
    public final String toString() {
        return "ComplianceInfo(" +
                "country=" + country +
                ", city=" + city +
                ", isUnderGDPR=" + isUnderGDPR +
                ", isUnderPIPA=" + isUnderPIPA +
                ", isUnderCCPA=" + isUnderCCPA +
                ", isUnderCOPPA=" + isUnderCOPPA +
                ", isUnderBrazilLGPD=" + isUnderBrazilLGPD +
                ", agreementVersion=" + agreementVersion +
                ", agreementTime=" + agreementTime +
                ", publisher='" + publisher +
                "', publisherAgreementVersion=" + publisherAgreementVersion +
                "skipAgeGate=" + skipAgeGate +
                "skipAgeGateErrors=" + skipAgeGateErrors +
                "serverTimeUnix=" + serverTimeUnix +
                ')';
    }
}
