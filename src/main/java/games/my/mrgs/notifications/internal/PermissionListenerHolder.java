package games.my.mrgs.notifications.internal;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.notifications.MRGSNotificationPermissionListener;

/**
 * The notification permission listener's holder (app/codec/MultiAdapter kind 6, moved here: the hub
 * stays out of the build). primary holds the listener, secondary a result that came before it.
 */
public final class PermissionListenerHolder implements MRGSNotificationPermissionListener {
    public Object primary;
    public Object secondary;

    /**
     * A result that arrived before any listener was set is delivered once here, then cleared.
     * Setting a null listener keeps any stored result.
     */
    public void setNotificationPermissionListener(MRGSNotificationPermissionListener listener) {
        MRGSLog.d("PushNotificationCenterAuthorization set listener: " + listener);
        this.primary = listener;
        if (listener != null) {
            Boolean notification = (Boolean) secondary;
            if (notification != null) {
                listener.onGrandNotificationsResult(notification);
                secondary = null;
            }
        }
    }

    /**
     * With no listener set, the result is held in secondary until
     * setNotificationPermissionListener is called.
     */
    @Override
    public void onGrandNotificationsResult(boolean z) {
        MRGSNotificationPermissionListener listener = (MRGSNotificationPermissionListener) primary;
        if (listener == null) {
            secondary = z;
        } else {
            listener.onGrandNotificationsResult(z);
        }
    }
}
