package games.my.mrgs.notifications.internal;

import crypto.CipherUtils;

/**
 * Whether local (a) and remote (b) notifications are enabled (written from its caller,
 * NotificationCenterImpl, which named it androidx.compose.ui.input.pointer.b_2). a(type, enabled) sets
 * the flag of a type (MRGSNotificationCenter.NOTIFICATIONS_TYPE_*: 1 both, 2 local, 3 remote) and keeps
 * it under the keys the center restores them from.
 */
public final class NotificationsState {
    public volatile boolean a;
    public volatile boolean b;

    public void a(int type, boolean enabled) {
        if (type == 1 || type == 2) {
            a = enabled;
            CipherUtils.setBoolean("MRGSLocalPushService.STATE", enabled);
        }
        if (type == 1 || type == 3) {
            b = enabled;
            CipherUtils.setBoolean("MRGSPushNotifications.STATE", enabled);
        }
    }
}
