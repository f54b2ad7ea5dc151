package games.my.mrgs.notifications.internal;

import androidx.annotation.NonNull;

/**
 * Whether the app may post notifications, and whether it may still ask the user for that.
 */
public interface MRGSNotificationSettings {
    @NonNull
    AuthorizationStatus getAuthorizationStatus();

    boolean canRequestPermission();

    enum AuthorizationStatus {
        NOT_DETERMINED,
        AUTHORIZED,
        DENIED
    }
}
