package games.my.mrgs.notifications.internal

import android.content.Context
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.notifications.MRGSPushNotificationHandler
import games.my.mrgs.utils.optional.Consumer
import org.json.JSONObject
import push.PushTokenHolder
import request.RequestMapper

/**
 * Sends a push token to the server, or the one kept while the SDK was not ready (DispatchAdapter's
 * Consumer branch, moved here: the hub stays out of the build; app/tasks/TransferWorker kind 18 runs it
 * when the notification center starts).
 */
class PushTokenConsumer : Consumer<Any?> {
    override fun accept(o: Any?) {
        var info = o as PushTokenInfo?
        synchronized(MRGSPushNotificationHandler::class.java) {
            MRGSLog.d("[MRGSPushNotificationHandler] #runService, received push token from service: $info")
            // A null argument falls back to the token that MRGSFCMIntentService stored.
            if (info == null) {
                info = storedTokenInfo()
                MRGSLog.d("[MRGSPushNotificationHandler] #runService, received push token from storage: $info")
            }
            // The stored token is cleared whether or not the send below succeeds.
            if (MRGService.getAppContext() != null) {
                val pushPrefs =
                    MRGService.getAppContext()!!.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE)
                pushPrefs.edit().remove("pushTokenInfo").apply()
            }
            if (info != null) {
                // Any send failure is logged and swallowed, so it never reaches the caller.
                try {
                    // Only google tokens go to tokenFlow, while every token goes to sendPushToken.
                    if (info!!.provider == "google") {
                        PushTokenHolder.tokenFlow.tryEmit(info!!.token)
                    }
                    RequestMapper.sendPushToken(info!!.token)
                } catch (e: Throwable) {
                    MRGSLog.d("[MRGSPushNotificationHandler] #runService couldn't send push token to server, cause: $e")
                }
            } else {
                MRGSLog.d("[MRGSPushNotificationHandler] #runService failed, cause: couldn't retrieve push token")
            }
        }
    }

    /** The token that MRGSFCMIntentService keeps under "pushTokenInfo" (the tree's reader, a_2.y, is missing). */
    private fun storedTokenInfo(): PushTokenInfo? {
        val json = MRGService.getAppContext()?.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE)
            ?.getString("pushTokenInfo", null) ?: return null
        val data = JSONObject(json)
        return PushTokenInfo(data.getString("provider"), data.getString("token"))
    }
}
