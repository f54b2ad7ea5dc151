package app.server;

import games.my.mrgs.MRGSMap;

/**
 * The server's answer to the integration check ("response" of checkIntegration): data is the whole
 * map, the other fields are the findings that IntegrationChecker reports, read from its
 * app_id_incorrect, payments_key_missing, payments_settings_error and bundle_id values.
 */
public final class ServerCheckResult {
    public final MRGSMap data;
    public final boolean appIdIncorrect;
    public final boolean paymentsKeyMissing;
    public final Object paymentsSettingsError;
    public final Object mrgsBundleId;

    public ServerCheckResult(MRGSMap response) {
        this.data = response;
        this.appIdIncorrect = isSet(response.get("app_id_incorrect"));
        this.paymentsKeyMissing = isSet(response.get("payments_key_missing"));
        this.paymentsSettingsError = String.valueOf(response.get("payments_settings_error", ""));
        this.mrgsBundleId = String.valueOf(response.get("bundle_id", ""));
    }

    private static boolean isSet(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof Number && ((Number) value).intValue() != 0;
    }
}
