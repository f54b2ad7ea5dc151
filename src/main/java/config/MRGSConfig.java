/*
 * Turns the remote configuration JSON into a set of final fields. Every key is read with an opt*
 * call, so an absent key gives a default instead of throwing. The nested sections showcase,
 * ironsource, ironsource-adapter and zoneplay are each wrapped in their own type only when
 * present, and the field is null otherwise. The JSON text is kept in originalJson, which
 * RemoteConfigManager encrypts and writes to disk.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.q_2;

import org.json.JSONObject;

public final class MRGSConfig {

    @NonNull
    public final String originalJson;

    @Nullable
    public final IronSourceConfig ironSourceConfig;
    @Nullable
    public final com.google.firebase.b_2 ironSourceAdapterConfig;
    @Nullable
    public final com.google.firebase.b_2 zonePlayConfig;
    /**
     * optString turns a missing key into an empty string rather than null.
     */
    @Nullable
    public final String bundleId;
    @Nullable
    public final q_2 showcaseConfig;
    @Nullable
    public final String externId;

    @Nullable
    public final String platformTitle;
    /**
     * optLong also converts a numeric string or a double; a missing or non-numeric value gives the
     * fixed default.
     */
    public final long gdprDate;
    public final int gdprVersion;
    /**
     * True only when mygamesLocale is exactly 1; any other number, or a missing key, gives false.
     */
    public final boolean shouldUseLocaleForMyGames;
    public final int platformNum;

    /**
     * optBoolean without a default gives false when the key is missing and also accepts the
     * strings "true" and "false".
     */
    public final boolean isTestProject;
    /**
     * Unlike the flags compared with 1, this one and enableSendNotificationsLogs treat any nonzero
     * value as set, so 2 or -1 also turns them on.
     */
    public final boolean autotrackingDisabled;
    public final boolean afAdRevenueReportingEnabled;
    public final boolean afValidateAndLogInAppPurchase;
    public final boolean firebaseAdRevenueReportingEnabled;
    public final boolean enableSendNotificationsLogs;
    public final boolean isSupportCentrifugeEnabled;
    public final boolean canResetAttemptsOnSubscribe;


    public MRGSConfig(JSONObject jsonObject) {
        bundleId = jsonObject.optString("bundleId");
        externId = jsonObject.optString("externId");
        gdprDate = jsonObject.optLong("gdprDate", 1591736400L);
        gdprVersion = jsonObject.optInt("gdprVersion", 1591736400);
        shouldUseLocaleForMyGames = jsonObject.optInt("mygamesLocale") == 1;
        platformNum = jsonObject.optInt("platformNum");
        platformTitle = jsonObject.optString("platformTitle");
        isTestProject = jsonObject.optBoolean("testProject");
        jsonObject.optInt("billingVersion", 1);
        afAdRevenueReportingEnabled = jsonObject.optBoolean("afAdRevenueReportingEnabled");
        afValidateAndLogInAppPurchase = jsonObject.optBoolean("afValidateAndLogInAppPurchase");
        firebaseAdRevenueReportingEnabled = jsonObject.optBoolean("firebaseAdRevenueReportingEnabled");

        final JSONObject showcase = jsonObject.optJSONObject("showcase");
        // optJSONObject returns null for an array, string or number under the key, so such a
        // section ends up null just like a missing one.
        showcaseConfig = showcase != null ? new q_2(showcase) : null;

        final JSONObject ironsource = jsonObject.optJSONObject("ironsource");
        // A bad entry inside the segments array is absorbed by IronSourceConfig, so this
        // construction does not throw because of it.
        ironSourceConfig = ironsource != null ? new IronSourceConfig(ironsource) : null;

        final JSONObject ironsourceAdapter = jsonObject.optJSONObject("ironsource-adapter");
        // The same type wraps both the adapter section and the zoneplay section; only the second
        // argument differs, 8 here and 9 below.
        ironSourceAdapterConfig = ironsourceAdapter != null ? new com.google.firebase.b_2(ironsourceAdapter, 8) : null;

        final JSONObject x3mads = jsonObject.optJSONObject("x3mads");
        if (x3mads != null) {
            x3mads.optJSONObject("mediationMapping");
        }

        final JSONObject zonePlay = jsonObject.optJSONObject("zoneplay");
        zonePlayConfig = zonePlay != null ? new com.google.firebase.b_2(zonePlay, 9) : null;
        autotrackingDisabled = jsonObject.optInt("disableAutotracking") != 0;
        enableSendNotificationsLogs = jsonObject.optInt("enableSendNotificationsLogs") != 0;
        isSupportCentrifugeEnabled = jsonObject.optInt("enableSupportCentrifugeTicketsCheck") == 1;
        canResetAttemptsOnSubscribe = jsonObject.optInt("resetAttemptsOnSubscribe") == 1;
        jsonObject.optInt("usePaymentsObfuscatedUserIdForDeveloperPayload", 1);
        jsonObject.optInt("shouldSendPayloadToServer", 1);

        // Taken after all reads, which leave the object unchanged, so the text holds the same data
        // as the input, written as compact JSON.
        originalJson = jsonObject.toString();
    }

    @NonNull
    @Override
    public String toString() {
        // Includes originalJson in full, so the output shows every value twice, once parsed and
        // once raw, and can be long.
        return "MRGSConfig{" +
                "bundleId='" + bundleId + '\'' +
                ", externId='" + externId + '\'' +
                ", gdprDate=" + gdprDate +
                ", gdprVersion=" + gdprVersion +
                ", shouldUseLocaleForMyGames=" + shouldUseLocaleForMyGames +
                ", platformNum=" + platformNum +
                ", platformTitle='" + platformTitle + '\'' +
                ", isTestProject=" + isTestProject +
                ", afAdRevenueReportingEnabled=" + afAdRevenueReportingEnabled +
                ", afValidateAndLogInAppPurchase=" + afValidateAndLogInAppPurchase +
                ", firebaseAdRevenueReportingEnabled=" + firebaseAdRevenueReportingEnabled +
                ", originalJson='" + originalJson + '\'' +
                ", showcaseConfig=" + showcaseConfig +
                ", ironSourceConfig=" + ironSourceConfig +
                ", ironSourceAdapterConfig=" + ironSourceAdapterConfig +
                ", zonePlayConfig=" + zonePlayConfig +
                ", autotrackingDisabled=" + autotrackingDisabled +
                ", enableSendNotificationsLogs=" + enableSendNotificationsLogs +
                ", isSupportCentrifugeEnabled=" + isSupportCentrifugeEnabled +
                ", canResetAttemptsOnSubscribe=" + canResetAttemptsOnSubscribe +
                '}';
    }
}
