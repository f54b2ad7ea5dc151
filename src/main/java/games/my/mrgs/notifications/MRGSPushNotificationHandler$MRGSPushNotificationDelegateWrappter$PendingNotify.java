/*
 * Records one deferred delegate call so it can be replayed later, with METHOD choosing which
 * delegate method replays it. It is Java-serialized to the store file, so changing its fields
 * changes the serial form and older files stop loading.
 */
package games.my.mrgs.notifications;

import games.my.mrgs.MRGSMap;

import java.io.Serializable;

class MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify implements Serializable {
    public enum METHOD {
        CLICK_NOTIFICATION,
        RECEIVED_NOTIFICATION
    }
    final int _idNotify;
    final String _title;
    final String _msg;
    final boolean _isLocal;
    final METHOD _method;
    final MRGSMap _developerPayload;
    public MRGSPushNotificationHandler$MRGSPushNotificationDelegateWrappter$PendingNotify(int idNotify, String title, String msg, MRGSMap developerPayload, boolean isLocal, METHOD method) {
        _idNotify = idNotify;
        _title = title;
        _msg = msg;
        _isLocal = isLocal;
        _method = method;
        _developerPayload = developerPayload;
    }
}
