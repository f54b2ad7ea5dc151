package games.my.mrgs.notifications;

/**
 * Told whether the user allowed notifications after MRGSNotificationCenter asked for the permission.
 */
public interface MRGSNotificationPermissionListener {
    void onGrandNotificationsResult(boolean isAllowed);
}
