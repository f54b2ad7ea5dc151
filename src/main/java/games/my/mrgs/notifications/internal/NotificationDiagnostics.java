/*
 * Records the notification setup state for a diagnostics report and renders it as text.
 * markInitialized and markPushTokenSent only ever set their flags to true. certificateValid is a
 * three-state Boolean in which null means there is no validation result. getPrefix prints all
 * three values as a status block, and getHint picks its message from certificateValid alone.
 */
package games.my.mrgs.notifications.internal;

public final class NotificationDiagnostics extends BaseNotificationDiagnostics {

    public boolean initialized;
    public boolean pushTokenSent;
    public Boolean certificateValid;

    private NotificationDiagnostics() {}

    @Override
    public String getPrefix() {
        // Null prints as unknown, so the states null, false and true print as unknown, false and
        // true.
        final String certificateValidString = certificateValid != null ? Boolean.toString(certificateValid) : "unknown";
        return "MRGSNotifications{" +
                "\n\tisEnabled: true" +
                "\n\tisInitialized: " + initialized +
                "\n\tisPushTokenSentToServer: " + pushTokenSent +
                "\n\tisCertificateUpToDate: " + certificateValidString +
                "\n}";
    }

    /**
     * A null state is checked first; the empty string comes back only when the certificate is
     * known to be valid.
     */
    @Override
    public String getHint() {
        if (certificateValid == null) {
            return "MRGSNotifications: Couldn't validate certificate. Make sure you have a stable internet connection and try aging.\n";
        }

        if (!certificateValid) {
            return "MRGSNotifications: Push notification server key was not added to https://console.example. " +
                    "We can't send push notifications without it. Please add a valid push notification server key in app settings at https://console.example. " +
                    "Learn more: https://console.example/Doc/ru/notification/add-keys/#android\n";
        }

        return "";
    }

    @Override
    public void markInitialized() {
        initialized = true;
    }

    @Override
    public void markPushTokenSent() {
        pushTokenSent = true;
    }
}
