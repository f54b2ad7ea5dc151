package games.my.mrgs.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import games.my.mrgs.MRGSMap
import games.my.mrgs.MRGService
import games.my.mrgs.MrgsInitStandIn
import games.my.mrgs.notifications.internal.MRGSFCMIntentService
import games.my.mrgs.notifications.internal.MRGSGNotificationClickHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * Job 5: after init, the game adds a local push through MRGSNotificationCenter; the alarm it sets reaches
 * MRGSLocalNotificationReceiver, which shows the notification and tells the local delegate; a removed push
 * leaves no alarm; a click opens the launcher; the FCM service shows a remote push and takes a new token.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSNotificationCenterTest {
    @Test
    fun localAndRemotePushesShow() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MrgsInitStandIn.init()
        val center = MRGSNotificationCenter.getInstance()

        var allowed: Boolean? = null
        center.setNotificationPermissionListener { allowed = it }
        center.requestNotificationsPermissions()
        assertEquals(true, allowed)
        center.createNotificationChannel(app, MRGSNotificationChannel("news", "News"))
        assertTrue(center.isNotificationChannelExists(app, "news"))
        center.disableNotifications(MRGSNotificationCenter.NOTIFICATIONS_TYPE_LOCAL)
        assertFalse(center.isNotificationsEnabled(MRGSNotificationCenter.NOTIFICATIONS_TYPE_LOCAL))
        center.enableNotifications(MRGSNotificationCenter.NOTIFICATIONS_TYPE_LOCAL)

        val received = mutableListOf<Int>()
        center.setLocalDelegate(object : MRGSPushNotificationHandler.MRGSPushNotificationDelegate {
            override fun receivedNotification(id: Int, title: String?, message: String?, payload: MRGSMap?, local: Boolean) { received += id }
            override fun clickOnNotification(id: Int, title: String?, message: String?, payload: MRGSMap?, local: Boolean) {}
        })
        val seconds = System.currentTimeMillis() / 1000 + 60
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        center.addLocalPush(MRGSPushNotification.create("Crops are ready", 7, Date(seconds)).apply { title = "Farm" })
        center.addLocalPush(MRGSPushNotification.create("Removed", 8, Date(seconds)))
        waitFor { center.getLocalPush(7) != null && center.getLocalPush(8) != null }
        center.removeLocalPush(8)
        assertEquals(1, alarms.scheduledAlarms.size)
        assertEquals(seconds * 1000, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("Farm", shadowOf(notifications.allNotifications.single()).contentTitle)
        assertEquals(listOf(7), received)
        assertNull(center.getLocalPush(7))

        val click = Robolectric.buildActivity(MRGSGNotificationClickHandlerActivity::class.java, Intent().putExtra("MRGSNotificationId", 7)).create().get()
        assertNotNull(shadowOf(click).nextStartedActivity)

        val fcm = Robolectric.setupService(MRGSFCMIntentService::class.java)
        fcm.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("message" to "Rain tomorrow", "title" to "Weather", "id" to "21")).build())
        assertEquals(2, notifications.allNotifications.size)
        fcm.onNewToken("token-1")
        assertNotNull(app.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE).getString("pushTokenInfo", null))
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }
}
