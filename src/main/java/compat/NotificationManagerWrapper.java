package compat;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system's NotificationManager for a context (its channels, groups and the enabled state).
 */
public final class NotificationManagerWrapper {
    public final NotificationManager notificationManager;

    public NotificationManagerWrapper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
