/*
 * Intercepts push notification callbacks, counts clicks as a metric, and either forwards each call
 * to the delegate or queues it. Each queued call is appended to pendingNotifications and the whole
 * list is rewritten to the store file, so queued calls survive a restart. The constructor reloads
 * that file and then deletes it. Setting a non-null delegate replays the queue in arrival order
 * and then empties both the list and the file.
 */
package games.my.mrgs.notifications;

import java.util.LinkedList;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSMetrics;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGServiceImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Stores notifications on disk until a delegate is set, then forwards them to it.
public final class PushNotificationDelegateWrapper implements MRGSPushNotificationHandler.MRGSPushNotificationDelegate {
    /**
     * In-memory queue of PendingNotify records, oldest first. After the constructor deletes the
     * store file, this list is the only copy until the next save.
     */
    public final List pendingNotifications;
    public final String storeFileName;
    public MRGSPushNotificationHandler.MRGSPushNotificationDelegate extendedDelegate;

    public PushNotificationDelegateWrapper(String fileNamePrefix) {
        // For the prefix "Push" the file name becomes "PushpendingNotifications.buf".
        storeFileName = fileNamePrefix.concat("pendingNotifications.buf");
        pendingNotifications = new LinkedList();

        final List list = MRGSPushNotificationHandler.load(storeFileName);
        if (list != null) {
            pendingNotifications.addAll(list);
            MRGSLog.d("PushNotifications addAll size: " + pendingNotifications.size());
        }
        // The file is removed right after loading, so loaded items reach disk again only when a
        // new notification is queued and the list is saved.
        MRGSPushNotificationHandler.resetStore(storeFileName);
    }

    public final void setExtendedDelegate(final MRGSPushNotificationHandler.MRGSPushNotificationDelegate delegate) {
        MRGSLog.d("PushNotifications setDelegateEx " + delegate);
        extendedDelegate = delegate;
        // A null delegate only turns forwarding off. Queued items stay in place for a later
        // delegate.
        if (delegate == null) {
            return;
        }

        final List list = this.pendingNotifications;
        if (list.isEmpty()) {
            return;
        }

        MRGSLog.d(String.format("PushNotifications setDelegateEx has %d pending notifications. Sending to delegate ", list.size()));
        // Replays items in insertion order. Each element is cast to PendingNotify, and its
        // _isLocal value is passed back as the inForeground argument.
        final Iterator it = list.iterator();
        while(it.hasNext()) {
            MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify pn = (MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify) it.next();
            switch(pn._method) {
                case CLICK_NOTIFICATION:
                    MRGSLog.d("PushNotifications ex notify click");
                    extendedDelegate.clickOnNotification(pn._idNotify, pn._title, pn._msg, pn._developerPayload, pn._isLocal);
                    for (MRGSLifecycleModule module : (ArrayList<MRGSLifecycleModule>) ((MRGServiceImpl) MRGService.getInstance()).moduleRegistry.modules) {

                    }
                    break;
                case RECEIVED_NOTIFICATION:
                    MRGSLog.d("PushNotifications ex notify receive");
                    extendedDelegate.receivedNotification(pn._idNotify, pn._title, pn._msg, pn._developerPayload, pn._isLocal);
                    break;
                default:
                    break;
            }
        }

        // Both the list and the file are cleared only after every item has been delivered. If a
        // delegate call throws, neither is cleared.
        pendingNotifications.clear();
        MRGSPushNotificationHandler.resetStore(storeFileName);
    }

    @Override
    public final void clickOnNotification(int notificationId, String title, String message, MRGSMap developerPayload, boolean inForeground) {
        // The metric is added for every click, whether it is forwarded or queued.
        MRGSMetrics.addMetric(-7, 1, 0, notificationId);
        final boolean del = extendedDelegate == null;
        // With no delegate, the call is queued and the whole queue is saved. Once a delegate
        // exists, it is called directly and nothing is stored.
        if (del) {
            MRGSLog.d("PushNotifications clickOnNotificationGroup store");
            final MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify pn = new MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify(notificationId, title, message, developerPayload, inForeground,
                    MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify.METHOD.CLICK_NOTIFICATION);
            this.pendingNotifications.add(pn);
            MRGSPushNotificationHandler.save(this.storeFileName, this.pendingNotifications);
        }

        if (extendedDelegate != null) {
            MRGSLog.d("PushNotifications clickOnNotificationGroup to extended delegate");
            extendedDelegate.clickOnNotification(notificationId, title, message, developerPayload, inForeground);
        }

        for (MRGSLifecycleModule module : (ArrayList<MRGSLifecycleModule>) ((MRGServiceImpl) MRGService.getInstance()).moduleRegistry.modules) {

        }
    }

    @Override
    public final void receivedNotification(int notificationId, String title, String message, MRGSMap developerPayload, boolean foreground) {
        // Uses the same queue-or-forward logic as clickOnNotification, except that no metric is
        // recorded for received notifications.
        final boolean del = extendedDelegate == null;
        if (del) {
            MRGSLog.d("PushNotifications receivedNotification store");
            final MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify pn = new MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify(notificationId, title, message, developerPayload, foreground,
                    MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify.METHOD.RECEIVED_NOTIFICATION);
            this.pendingNotifications.add(pn);
            MRGSPushNotificationHandler.save(this.storeFileName, this.pendingNotifications);
        }

        if (extendedDelegate != null) {
            MRGSLog.d("PushNotifications receivedNotification to extended delegate");
            extendedDelegate.receivedNotification(notificationId, title, message, developerPayload, foreground);
        }
    }
}
