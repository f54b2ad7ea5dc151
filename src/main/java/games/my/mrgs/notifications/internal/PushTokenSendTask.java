package games.my.mrgs.notifications.internal;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.notifications.MRGSPushNotificationHandler;

import request.RequestMapper;

/**
 * Sends a new push token to the server off the caller's thread (notifications/internal/TaskRunner
 * kind 1, moved here: the hub stays out of the build).
 */
final class PushTokenSendTask implements Runnable {
    private final Object payload;

    PushTokenSendTask(Object payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        PushTokenInfo info = (PushTokenInfo) this.payload;
        try {
            // Uses the handler class's monitor, the same lock a static synchronized method
            // of MRGSPushNotificationHandler takes, so token sends never overlap. A failed
            // send is logged and not retried here.
            synchronized (MRGSPushNotificationHandler.class) {
                RequestMapper.sendPushToken(info.token);
            }
        } catch (Exception e) {
            MRGSLog.error("[MRGSPushNotificationHandler]  couldn't send push token to server, cause: ", e);
        }
    }
}
