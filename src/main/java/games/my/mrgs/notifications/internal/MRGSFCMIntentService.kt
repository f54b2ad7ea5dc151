/*
 * Handles Firebase Cloud Messaging callbacks. Incoming remote messages are turned into shown
 * notifications. New registration tokens are either saved for later or published and sent at once.
 * Both paths first make sure an application context is registered. Message handling stops when the
 * notification module cannot be readied, and display failures are reported together with the
 * original payload.
 */
package games.my.mrgs.notifications.internal

import android.content.Context
import android.util.Log
import app.util2.AppUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.internal.utils.ThreadUtils
import org.json.JSONObject
import push.PushTokenHolder

class MRGSFCMIntentService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        MRGSLog.d("MRGSFirebaseMessagingService#onMessageReceived")

        val data = remoteMessage.data
        // Messages carrying this key are logged and dropped before any context setup or display.
        if (data.containsKey("af-uinstall-tracking")) {
            MRGSLog.d("MRGSFirebaseMessagingService#onMessageReceived, 'af-uinstall-tracking' was received.")
            return
        }

        // Registers this service's context only when none is set, so an existing context is kept.
        if (MRGService.getAppContext() == null) {
            MRGServiceImpl.setAppContext(applicationContext)
        }

        // Initialization is attempted only when icons are missing. The message is dropped if
        // initialization fails or if icons are still absent afterwards.
        if (!NotificationCenterImpl2.hasPushIcons()) {
            if (!NotificationCenterImpl2.initialize() || !NotificationCenterImpl2.hasPushIcons()) {
                MRGSLog.error("MRGSFirebaseMessagingService" + " a remote push was received, but MRGSNotifications module is not ready.")
                return
            }
        }

        try {
            // A null handler means nothing is shown and no delivery is reported.
            val handler = PushNotificationView.fromData(applicationContext, data)
            if (handler != null) {
                // Delivery is reported before show, so a failure inside show leaves both a
                // delivered report and an error report.
                AppUtils.sendNotificationDelivered(applicationContext, handler.notificationId)
                handler.show()
            }
        } catch (e: Exception) {
            MRGSLog.error("[MRGSPushNotificationHandler] couldn't show remote notification, cause: ", e)
            // The error report starts from the message's data map. A null exception message leaves
            // errorMessage out, because JSONObject.put with a null value removes the key.
            val errorMessage = JSONObject(data)
            errorMessage.put("notificationType", 3)
            errorMessage.put("errorMessage", e.message)
            errorMessage.put("stackTrace", Log.getStackTraceString(e))
            AppUtils.reportRemoteNotificationError(applicationContext, errorMessage)
        }
    }

    /**
     * @see com.google.firebase.messaging.FirebaseMessagingService.onNewToken
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        MRGSLog.d("MRGSFirebaseMessagingService#onNewToken: $s")
        val pushTokenInfo = PushTokenInfo("google", s)
        MRGSLog.d("[MRGSPushNotificationHandler] #onNewToken: $pushTokenInfo")
        if (MRGService.getAppContext() == null) {
            MRGServiceImpl.setAppContext(applicationContext)
        }
        val mrgsService = MRGService.getInstance()
        // While the service is uninitialized or the app is inactive, the token is only persisted.
        // Otherwise it is published and sent.
        if (!mrgsService.isInitialized || !mrgsService.isAppActive) {
            MRGSLog.d("[MRGSPushNotificationHandler]  token has been stored: $pushTokenInfo")
            if (MRGService.getAppContext() != null) {
                saveTokenInfoToSharedPreferences(pushTokenInfo)
            }
        } else {
            // Only non-empty tokens are emitted to the flow, while the send task below runs for
            // empty tokens too.
            if ("google" == "google" && s.isNotEmpty()) {
                PushTokenHolder.tokenFlow.tryEmit(s)
            }
            ThreadUtils.invokeInBackground(PushTokenSendTask(pushTokenInfo))
        }
    }

    /**
     * Keeps a single provider/token JSON under one key, overwriting any earlier token. It relies
     * on the caller having checked the context, since !! throws otherwise.
     */
    private fun saveTokenInfoToSharedPreferences(info: PushTokenInfo) {
        val prefs = MRGService.getAppContext()!!.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val json = JSONObject()
        json.put("provider", info.provider)
        json.put("token", info.token)
        editor.putString("pushTokenInfo", json.toString()).apply()
    }
}
