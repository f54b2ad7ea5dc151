/*
 * Firebase messaging service that lets the base class handle a new token and then only writes a
 * debug log line.
 */
package games.my.mrgs.notifications.internal;

import com.google.firebase.messaging.FirebaseMessagingService;

import games.my.mrgs.MRGSLog;

@Deprecated
public class MRGSFirebaseInstanceIdService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String s) {
        super.onNewToken(s);
        MRGSLog.d("[MRGSFirebaseInstanceIdService]onTokenRefresh()");
    }
}
