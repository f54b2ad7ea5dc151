package games.my.mrgs.notifications.internal;

import crypto.CipherUtils;
import app.util3.PushNotificationsKt;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.notifications.MRGSPushNotification;
import games.my.mrgs.notifications.internal.exceptions.NotificationInvalidTimeException;

import java.util.Collection;

/**
 * Schedules the stored local pushes again when the center starts (notifications/internal/TaskRunner
 * kind 0, moved here: the hub stays out of the build).
 */
final class RestartTaskRunner implements Runnable {
    private final Object payload;

    RestartTaskRunner(Object payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        // Holds the localPushes lock for the whole pass, so other threads touching the map
        // wait until every push has been retried.
        NotificationCenterImpl notificationCenter = (NotificationCenterImpl) this.payload;
        synchronized (notificationCenter.localNotifications) {
            Collection<MRGSPushNotification> values = notificationCenter.localNotifications.values();
            for (MRGSPushNotification localPush : values) {
                MRGSLog.d("MRGSNotification restart local notification: " + localPush.getId());
                // One failing push is logged and the loop moves on to the next.
                try {
                    notificationCenter.scheduleLocalPush(localPush);
                } catch (Exception e) {
                    MRGSLog.d("MRGSNotification couldn't restart local notification, case: " + e.getMessage());
                    if (e instanceof NotificationInvalidTimeException) {
                        long localTime = CipherUtils.currentTimeMillis();
                        long serverTime = MRGService.getInstance().getServerTime();
                        // Removal needs the push to be older than a week by both the
                        // device clock and the server time, so a skewed device clock alone
                        // cannot drop it. Failures other than
                        // NotificationInvalidTimeException never remove a push.
                        if (PushNotificationsKt.isOlderThanWeek(localPush, localTime) && PushNotificationsKt.isOlderThanWeek(localPush, serverTime)) {
                            int id = localPush.getId();
                            MRGSLog.d("MRGSNotification this notification is expired and will be removed: " + id);
                            notificationCenter.removeLocalPush(id);
                        }
                    }
                }
            }
        }
    }
}
