package games.my.mrgs.notifications.internal;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.notifications.MRGSPushNotification;

/**
 * Schedules, stores and saves a local push off the caller's thread (games/my/mrgs/internal/TaskRunner
 * kind 4, moved here: the hub stays out of the build).
 */
final class AddLocalPushTask implements Runnable {
  private final Object target;
  private final Object argument;

  AddLocalPushTask(final Object target, final Object argument) {
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void run() {
    final NotificationCenterImpl notificationCenterImpl = (NotificationCenterImpl) this.target;
    MRGSPushNotification mRGSPushNotification = (MRGSPushNotification) this.argument;
    final Object localNotifications = notificationCenterImpl.localNotifications;
    // Scheduling, storing and saving share one lock, so the saved map contains this
    // notification. If scheduling throws, the notification is neither stored nor saved; the
    // error is only logged.
    synchronized (localNotifications) {
      try {
        notificationCenterImpl.scheduleLocalPush(mRGSPushNotification);
        notificationCenterImpl.localNotifications.put(mRGSPushNotification.getId(), mRGSPushNotification);
        notificationCenterImpl.localNotificationStore.cacheNotifications(notificationCenterImpl.localNotifications);
      } catch (Exception ex2) {
        MRGSLog.error("MRGSNotification couldn't add local notification, cause:  ", ex2);
      }
    }
  }
}
