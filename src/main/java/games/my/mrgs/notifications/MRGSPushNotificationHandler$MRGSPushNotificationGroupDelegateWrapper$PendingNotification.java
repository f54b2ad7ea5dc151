/*
 * Serializable record of a deferred group callback: the group id together with the ids and
 * payloads of its notifications. The raw lists are kept by reference and are not checked against
 * their element types.
 */
package games.my.mrgs.notifications;

import games.my.mrgs.MRGSMap;

import java.io.Serializable;
import java.util.List;

class MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification implements Serializable {
    final int _groupId;
    final List<Integer> _notificationIds;
    final boolean _isLocal;
    final List<MRGSMap> _developerPayload;
    public MRGSPushNotificationHandler$MRGSPushNotificationGroupDelegateWrapper$PendingNotification(int groupId, List idsNotify, List developerPayload, boolean isLocal) {
        _groupId = groupId;
        _notificationIds = idsNotify;
        _isLocal = isLocal;
        _developerPayload = developerPayload;
    }
}
