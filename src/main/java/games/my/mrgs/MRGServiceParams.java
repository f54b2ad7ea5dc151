/*
 * Holds the settings used to initialize the service: a required app id, secret and platform, plus
 * mutable optional flags and strings. Instances come from init, which validates the required
 * values, from the plain constructor, which does not, or from a JSONObject, and toJson writes most
 * fields back under the same keys. copy duplicates every field through the copy constructor, and
 * toString builds a log line with the secret passed through StringUtils.mask. The JSON constructor
 * reports bad input as JSONException without declaring it, by way of sneakyThrow.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keyevent.ServiceValidator;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

/**
 * Parameter set
 * Pass this set of params to MRGS to proper initialize it.
 * */
public final class MRGServiceParams {

    /**
     * Default billing protocol version
     * */
    public static final int DEFAULT_BILLING_VERSION = 1;

    /**
     * MRGS Application identificator
     * */
    public final String appId;

    /**
     * MRGS Application secret identificator
     * */
    public final String appSecret;

    /**
     * Client platform
     * */
    public final MRGSPlatform platform;

    /**
     * Optional settings start with these defaults when built through init or the three-argument
     * constructor; the JSON constructor overwrites most of them.
     */
    public boolean debuggable = false;

    public boolean testDevice = false;

    public boolean crashReportEnabled = false;

    public String pushIcon = null;

    public String pushIconLarge = null;

    public boolean deferredPushStart = false;

    public boolean clearNotificationTrayEnabled = true;

    /**
     * Also reached through getSubstitutionBilling and setSubstitutionBilling, which read and write
     * this same field.
     */
    public String billingSubstitution = null;

    /**
     * Defaults to true here, but the JSON constructor sets false when automatic_payment_tracking
     * is absent, because it reads the key without a fallback.
     */
    public boolean automaticPaymentTracking = true;

    public String utmSource = null;

    /**
     * Not read by the JSON constructor, so it stays false there, although toJson writes it as
     * user_anonymization.
     */
    public boolean userAnonymizationEnabled = false;

    // deprecated fields
    public int billingVersionAtFirstRun = DEFAULT_BILLING_VERSION;

    /**
     * Initialize MRGServiceParams with required fields
     *
     * @param appId Your MRGS MyGames application identificator
     * @param appSecret Your MRGS MyGames application secret key
     * @param platform Client application platform
     * */
    @NonNull
    public static MRGServiceParams init(@NonNull final String appId,
                                        @NonNull final String appSecret,
                                        @NonNull final MRGSPlatform platform) {

        // Validation happens only here; the public three-argument constructor accepts null or
        // empty values unchecked.
        ServiceValidator.checkNotEmpty(appId, "MRGS appId cannot be null or empty");
        ServiceValidator.checkNotEmpty(appSecret, "MRGS appSecret cannot be null or empty");
        ServiceValidator.checkNotNull(platform, "MRGS platform cannot be null");
        return new MRGServiceParams(appId, appSecret, platform);
    }

    @NonNull
    public static MRGServiceParams from(@NonNull final JSONObject json) throws JSONException {
        // Declares JSONException so that callers must handle the exceptions the constructor raises
        // through sneakyThrow.
        return new MRGServiceParams(json);
    }

    public MRGServiceParams(final String appId,
                            final String appSecret,
                            final MRGSPlatform platform) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.platform = platform;
    }

    /**
     * Copies all fifteen instance fields one by one; a field added to the class must also be added
     * here, or copies fall back to its default.
     */
    public MRGServiceParams(final MRGServiceParams params) {
        this.appId = params.appId;
        this.appSecret = params.appSecret;
        this.platform = params.platform;
        this.debuggable = params.debuggable;
        this.testDevice = params.testDevice;
        this.crashReportEnabled = params.crashReportEnabled;
        this.pushIcon = params.pushIcon;
        this.pushIconLarge = params.pushIconLarge;
        this.deferredPushStart = params.deferredPushStart;
        this.clearNotificationTrayEnabled = params.clearNotificationTrayEnabled;
        this.billingSubstitution = params.billingSubstitution;
        this.automaticPaymentTracking = params.automaticPaymentTracking;
        this.utmSource = params.utmSource;
        this.userAnonymizationEnabled = params.userAnonymizationEnabled;
        this.billingVersionAtFirstRun = params.billingVersionAtFirstRun;
    }

    public MRGServiceParams(final JSONObject json) {
        // optString gives an empty string for a missing app_id, so the emptiness check rejects
        // both absent and blank values.
        this.appId = json.optString("app_id");
        if (StringUtils.isEmpty(appId)) {
            throw sneakyThrow(new JSONException("App id cannot be null or empty."));
        }
        this.appSecret = json.optString("app_secret");
        if (StringUtils.isEmpty(appSecret)) {
            throw sneakyThrow(new JSONException("App secret cannot be null or empty."));
        }
        try {
            // The value may be either the platform name or the billing name; the
            // IllegalArgumentException from MRGSPlatform.from is turned into a JSONException that
            // carries the raw value.
            this.platform = MRGSPlatform.from(json.optString("platform"));
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new JSONException("Invalid MRGS platform: " + json.optString("platform")));
        }
        this.debuggable = json.optBoolean("is_debuggable", false);
        this.testDevice = json.optBoolean("is_test_device", false);
        this.crashReportEnabled = json.optBoolean("is_crash_report_enabled", false);
        // optString turns a missing key into an empty string rather than null, so after this
        // constructor the string fields are non-null and toString always lists them;
        // billingVersionAtFirstRun and userAnonymizationEnabled keep their field defaults.
        this.pushIcon = json.optString("push_icon");
        this.pushIconLarge = json.optString("push_icon_large");
        this.deferredPushStart = json.optBoolean("deferred_push_start", false);
        this.clearNotificationTrayEnabled = json.optBoolean("clear_notification_tray_enabled", true);
        this.billingSubstitution = json.optString("substitution_billing");
        this.automaticPaymentTracking = json.optBoolean("automatic_payment_tracking");
        this.utmSource = json.optString("utm_source");
    }

    public @NonNull JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        // putOpt leaves out keys whose value is null, so unset strings are omitted.
        // deferred_push_start, clear_notification_tray_enabled and the billing version are not
        // written, so a round trip through the JSON constructor gives false and true for the first
        // two and the default for the version.
        json.putOpt("app_id", appId)
                .putOpt("app_secret", appSecret)
                .putOpt("platform", platform.platformName)
                .putOpt("is_debuggable", debuggable)
                .putOpt("is_test_device", testDevice)
                .putOpt("is_crash_report_enabled", crashReportEnabled)
                .putOpt("push_icon", pushIcon)
                .putOpt("push_icon_large", pushIconLarge)
                .putOpt("substitution_billing", billingSubstitution)
                .putOpt("automatic_payment_tracking", automaticPaymentTracking)
                .putOpt("utm_source", utmSource)
                .putOpt("user_anonymization", userAnonymizationEnabled);
        return json;
    }

    @NonNull
    public MRGServiceParams copy() {
        return new MRGServiceParams(this);
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    @NonNull
    public String getAppSecret() {
        return appSecret;
    }

    @NonNull
    public MRGSPlatform getPlatform() {
        return platform;
    }

    @Deprecated
    public int getBillingVersionAtFirstRun() {
        return billingVersionAtFirstRun;
    }

    @Deprecated
    public void setBillingVersionAtFirstRun(final int billingVersionAtFirstRun) {
        this.billingVersionAtFirstRun = billingVersionAtFirstRun;
    }

    @Nullable
    public String getPushIcon() {
        return pushIcon;
    }

    public void setPushIcon(@Nullable String pushIcon) {
        this.pushIcon = pushIcon;
    }

    @Nullable
    public String getPushIconLarge() {
        return pushIconLarge;
    }

    public void setPushIconLarge(@Nullable final String pushIconLarge) {
        this.pushIconLarge = pushIconLarge;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(final boolean debuggable) {
        this.debuggable = debuggable;
    }

    @Nullable
    public String getBillingSubstitution() {
        return billingSubstitution;
    }

    public void setBillingSubstitution(@Nullable final String billingSubstitution) {
        this.billingSubstitution = billingSubstitution;
    }

    @Nullable
    public String getSubstitutionBilling() {
        return billingSubstitution;
    }

    public void setSubstitutionBilling(@Nullable final String precededBilling) {
        this.billingSubstitution = precededBilling;
    }

    public boolean isTestDevice() {
        return testDevice;
    }

    public void setTestDevice(boolean testDevice) {
        this.testDevice = testDevice;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public void setCrashReportEnabled(boolean crashReportEnabled) {
        this.crashReportEnabled = crashReportEnabled;
    }

    public boolean isDeferredPushStart() {
        return deferredPushStart;
    }

    public void setDeferredPushStart(boolean deferredPushStart) {
        this.deferredPushStart = deferredPushStart;
    }

    public boolean isClearNotificationTrayEnabled() {
        return clearNotificationTrayEnabled;
    }

    public void setClearNotificationTrayEnabled(final boolean clearNotificationTrayEnabled) {
        this.clearNotificationTrayEnabled = clearNotificationTrayEnabled;
    }

    @Nullable
    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(@Nullable String utmSource) {
        this.utmSource = utmSource;
    }

    public boolean isAutomaticPaymentTracking() {
        return automaticPaymentTracking;
    }

    public void setAutomaticPaymentTracking(boolean automaticPaymentTracking) {
        this.automaticPaymentTracking = automaticPaymentTracking;
    }

    public boolean isUserAnonymizationEnabled() {
        return userAnonymizationEnabled;
    }

    public void setUserAnonymizationEnabled(boolean userAnonymizationEnabled) {
        this.userAnonymizationEnabled = userAnonymizationEnabled;
    }

    @Override
    @NonNull
    public String toString() {
        final StringBuilder sb = new StringBuilder("MRGServiceParams{");
        sb.append("appId='").append(appId).append('\'');
        // The secret goes through StringUtils.mask instead of being appended as is; appId and
        // platform are printed directly.
        sb.append(", appSecret='").append(StringUtils.mask(appSecret)).append('\'');
        sb.append(", platform=").append(platform);
        sb.append(", isDebuggable=").append(debuggable);
        sb.append(", isTestDevice=").append(testDevice);
        sb.append(", isCrashReportEnabled=").append(crashReportEnabled);
        // Optional strings are appended only when non-null, so an instance built through init
        // lists just the id, platform and boolean flags.
        if (pushIcon != null) {
            sb.append(", pushIcon='").append(pushIcon).append('\'');
        }
        if (pushIconLarge != null) {
            sb.append(", pushIconLarge='").append(pushIconLarge).append('\'');
        }
        if (utmSource != null) {
            sb.append(", utmSource='").append(utmSource).append('\'');
        }
        if (billingSubstitution != null) {
            sb.append(", substitutionBilling='").append(billingSubstitution).append('\'');
        }
        sb.append(", isClearNotificationTrayEnabled=").append(clearNotificationTrayEnabled);
        sb.append(", isUserAnonymizationEnabled=").append(userAnonymizationEnabled);
        sb.append(", automaticPaymentTracking=").append(automaticPaymentTracking);
        sb.append('\'').append('}');
        return sb.toString();
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and at each call site T is inferred as
        // RuntimeException, so a checked JSONException leaves the constructor without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...)
        // so that the compiler treats the branch as ending there.
        throw (T) thrown;
    }

}
