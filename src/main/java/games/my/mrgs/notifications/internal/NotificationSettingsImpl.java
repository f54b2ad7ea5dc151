/*
 * Holds a fixed snapshot of the notification authorization status and whether a permission prompt
 * is still allowed. Both values are set once in the constructor and returned unchanged by the
 * interface getters, so a new instance is needed whenever the state changes.
 */
package games.my.mrgs.notifications.internal;

import androidx.annotation.NonNull;

public final class NotificationSettingsImpl implements MRGSNotificationSettings {

    public final AuthorizationStatus authorizationStatus;
    public final boolean requestPermissionAllowed;

    public NotificationSettingsImpl(AuthorizationStatus authorizationStatus, boolean requestPermissionAllowed) {
        this.authorizationStatus = authorizationStatus;
        this.requestPermissionAllowed = requestPermissionAllowed;
    }

    @Override
    @NonNull
    public AuthorizationStatus getAuthorizationStatus() {
        return authorizationStatus;
    }

    @Override
    public boolean canRequestPermission() {
        return requestPermissionAllowed;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints both fields, e.g. "MRGSNotificationSettings authorization status: X, can request
        // permission: true".
        return "MRGSNotificationSettings" +
                " authorization status: " + authorizationStatus +
                ", can request permission: " + requestPermissionAllowed;
    }
}
