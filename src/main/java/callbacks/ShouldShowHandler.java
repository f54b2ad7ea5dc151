package callbacks;

import games.my.mrgs.notifications.MRGSPushNotification;

/**
 * The listener set with MRGSNotificationCenter.setOnShouldShowListener, as the local and remote
 * notifications call it (written from those callers): it decides whether a push is shown; the flag
 * tells a remote push from a local one.
 */
public interface ShouldShowHandler {
    boolean handleNotification(MRGSPushNotification notification, boolean remote);
}
