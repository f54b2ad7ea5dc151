/*
 * Holds notification-group clicks until a real group delegate is attached, and stores them so they
 * can be read back on a later launch. The constructor loads any stored pending clicks into memory
 * and then resets the stored copy. clickOnNotificationGroup either forwards a click to the
 * delegate or, when there is none, appends it to the in-memory list and saves the whole list.
 * setDelegate replays every buffered click to a newly set non-null delegate in arrival order, then
 * empties both the list and the stored copy.
 */
package games.my.mrgs.notifications;

import games.my.mrgs.MRGSLog;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"WeakerAccess"})
public final class PushNotificationGroupDelegateWrapper implements MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate {
    public MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate delegate = null;
    public final String pendingStorageKey = "LocalpendingGroupNotifications.buf";
    // Kept in arrival order, so replay in setDelegate delivers clicks in the order they happened.
    public final LinkedList<MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification> pendingNotifications = new LinkedList<>();

    public PushNotificationGroupDelegateWrapper() {
        @SuppressWarnings("unchecked") List<MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification> pending =
                (List<MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification>) MRGSPushNotificationHandler.load(pendingStorageKey);
        if (pending != null)
            pendingNotifications.addAll(pending);
        // After the load the stored copy is reset, so the pending clicks live only in memory until
        // the next buffered click saves the list again.
        MRGSPushNotificationHandler.resetStore(pendingStorageKey);
    }

    public final void setDelegate(MRGSPushNotificationHandler.MRGSPushNotificationGroupDelegate delegate) {
        MRGSLog.d("MRGSPushNotificationGroupDelegateWrapper setDelegate " + delegate);
        this.delegate = delegate;
        // Passing null only detaches the delegate, and later clicks are buffered again.
        if (delegate != null)
        {
            if (!pendingNotifications.isEmpty()) {
                MRGSLog.d(String.format("MRGSPushNotificationGroupDelegateWrapper setDelegate has %d pending notifications. Sending to delegate ", pendingNotifications.size()));
                for (MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification n : pendingNotifications) {
                    delegate.clickOnNotificationGroup(n._groupId, n._notificationIds, n._developerPayload, n._isLocal);
                }
                // The list and the stored copy are both emptied after replay so the same clicks
                // are not delivered again on a later setDelegate or launch.
                pendingNotifications.clear();
                MRGSPushNotificationHandler.resetStore(pendingStorageKey);
            }
        }
    }

    @Override
    public final void clickOnNotificationGroup(int groupId, List notificationIds, List developerPayloads, boolean isLocal)
    {
        // The whole list is saved on every buffered click, so storage always holds every click not
        // yet delivered.
        if (delegate == null)
        {
            MRGSLog.d("MRGSPushNotificationGroupDelegateWrapper clickOnNotificationGroup store pending notification");
            MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification n =
                    new MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification(groupId, notificationIds, developerPayloads, isLocal);
            pendingNotifications.add(n);
            MRGSPushNotificationHandler.save(pendingStorageKey, pendingNotifications);
        }
        // The first branch does not change delegate, so exactly one of the two branches runs for
        // each click.
        if (delegate != null)
        {
            MRGSLog.d("MRGSPushNotificationGroupDelegateWrapper clickOnNotificationGroup to extended delegate");
            delegate.clickOnNotificationGroup(groupId, notificationIds, developerPayloads, isLocal);
        }
    }
}
