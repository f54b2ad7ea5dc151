/*
 * Shows a scheduled local notification when its broadcast arrives, rebuilding it from the intent
 * extras. It registers the context if needed, readies the notification module, and skips display
 * when local notifications are turned off. Any failure while building or showing is logged and
 * reported with the intent's notification fields.
 */
package games.my.mrgs.notifications.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.util2.AppUtils
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.notifications.MRGSNotificationCenter
import org.json.JSONObject

class MRGSLocalNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        MRGSLog.d("MRGSLocalNotificationReceiver#onReceive")

        // Keeps an existing application context and only fills one in when it is absent.
        if (MRGService.getAppContext() == null) {
            MRGServiceImpl.setAppContext(context)
        }

        // Uses the same readiness gate as remote pushes: one initialization attempt, then the
        // broadcast is dropped if icons are still missing.
        if (!NotificationCenterImpl2.hasPushIcons()) {
            if (!NotificationCenterImpl2.initialize() || !NotificationCenterImpl2.hasPushIcons()) {
                MRGSLog.error("MRGSLocalNotificationReceiver" + " a local push was received, but MRGSNotifications module is not ready.")
                return
            }
        }

        try {
            val notificationCenter: MRGSNotificationCenter = MRGSNotificationCenter.getInstance()
            // When local notifications are disabled, notification stays null, so show is skipped
            // and no error report is sent.
            val notification: LocalNotification? = if (!notificationCenter.isNotificationsEnabled(2)) {
                MRGSLog.warning("c" + " local notifications are disabled")
                null
            } else {
                // Building from the intent may throw; the catch below reports that failure.
                LocalNotification(context, intent)
            }
            notification?.show()
        } catch (e: Exception) {
            MRGSLog.error("MRGSLocalNotificationReceiver couldn't show local push notification, cause: ", e)
            // The report uses type 2 and copies the intent's notification extras. putOpt skips
            // absent string extras. Int extras always appear, with defaults of -1 for id, -1000
            // for visibility and 0 for badge.
            val errorMessage = JSONObject()
            errorMessage.put("notificationType", 2)
            errorMessage.put("id", intent.getIntExtra("MRGSNotificationId", -1))
            errorMessage.putOpt("title", intent.getStringExtra("MRGSNotificationTitle"))
            errorMessage.putOpt("message", intent.getStringExtra("MRGSNotificationMessage"))
            errorMessage.putOpt("channelId", intent.getStringExtra("MRGSLargeNotificationChannelId"))
            errorMessage.putOpt("channelName", intent.getStringExtra("MRGSLargeNotificationChannelName"))
            errorMessage.putOpt("channelGroupId", intent.getStringExtra("MRGSLargeNotificationChannelGroupId"))
            errorMessage.putOpt("channelGroupName", intent.getStringExtra("MRGSLargeNotificationChannelGroupName"))
            errorMessage.putOpt("visibility", intent.getIntExtra("MRGSLargeNotificationChannelVisibility", -1000))
            errorMessage.putOpt("badge", intent.getIntExtra("MRGSNotificationBadgeNumber", 0))
            errorMessage.putOpt("smallIcon", intent.getStringExtra("mrgs.notification.icon_small"))
            errorMessage.putOpt("largeIcon", intent.getStringExtra("mrgs.notification.icon_large"))
            errorMessage.putOpt("sound", intent.getStringExtra("MRGSNotificationSound"))
            errorMessage.putOpt("groupTitle", intent.getStringExtra("MRGSNotificationGroupTitle"))
            errorMessage.putOpt("groupMessage", intent.getStringExtra("MRGSNotificationGroupMessage"))
            errorMessage.putOpt("customViewId", intent.getStringExtra("mrgs.notification.custom.view_id"))
            errorMessage.putOpt("customImage", intent.getStringExtra("mrgs.notification.custom.image"))
            errorMessage.putOpt("customText", intent.getStringExtra("mrgs.notification.custom.text"))
            errorMessage.putOpt("customTextStrings", intent.getStringExtra("mrgs.notification.custom.text_strings"))
            errorMessage.putOpt("customGroupCounterId",
                intent.getStringExtra("mrgs.notification.custom.group_counter_id"))
            errorMessage.putOpt("developerPayload", intent.getStringExtra("MRGSNotificationDeveloperPayload"))
            // As with the remote-push report, a null exception message means the errorMessage key
            // is left out.
            errorMessage.put("errorMessage", e.message)
            errorMessage.put("stackTrace", Log.getStackTraceString(e))
            AppUtils.reportLocalNotificationError(context, errorMessage)
        }
    }
}
