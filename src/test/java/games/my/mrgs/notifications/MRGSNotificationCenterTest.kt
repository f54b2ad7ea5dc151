/*
 * Runs one long scenario over MRGSNotificationCenter against a local server that answers every
 * request with an empty 200. It first hands the FCM service a token before init and checks the
 * token is kept in the pushNotifications preferences, then initialises and waits for that entry to
 * be cleared and the token to appear in PushTokenHolder. Later steps depend on earlier ones: the
 * permission grant and the enable call come before the local pushes; firing push 7's alarm shows
 * it and records its group message; its delete intent clears that group; and the remote push must
 * become the second notification shown.
 */
package games.my.mrgs.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.MRGSMap
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.notifications.internal.MRGSFCMIntentService
import games.my.mrgs.notifications.internal.MRGSGNotificationClickHandlerActivity
import games.my.mrgs.notifications.internal.PostPermissionActivity
import games.my.mrgs.notifications.internal.PostPermissionResultReceiver
import games.my.mrgs.notifications.internal.WorkProgressDaoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import push.PushTokenHolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Date

/**
 * Job 5, after init: the permission asked through PostPermissionActivity reaches the listener; a local
 * push's alarm reaches MRGSLocalNotificationReceiver, which shows it and tells the local delegate;
 * dismissing it clears its group (MRGSDeleteNotificationReceiver); a removed push leaves no alarm; a click
 * opens the launcher; the FCM service keeps a token that comes before init (the center's start sends it)
 * and shows a remote push.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSNotificationCenterTest {
    @Test
    fun localAndRemotePushesShow() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request gets 200 with no body; the test needs the SDK's calls to succeed, not any
        // reply content.
        server.createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            MRGServiceImpl.setAppContext(app)
            // setupService creates the service and runs its onCreate, so onNewToken here happens
            // before MRGService.service.
            val fcm = Robolectric.setupService(MRGSFCMIntentService::class.java)
            fcm.onNewToken("token-1")
            val pushPrefs = app.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE)
            assertNotNull(pushPrefs.getString("pushTokenInfo", null))
            (MRGService.getInstance() as MRGServiceImpl).setHost("http://localhost:${server.address.port}/")
            MRGService.service(app, "100", "secret")
            val center = MRGSNotificationCenter.getInstance()
            // The clearing of pushTokenInfo after init marks that the stored token was handed on;
            // this waitFor returns silently on timeout, so the replayCache assertion is what
            // fails.
            waitFor { pushPrefs.getString("pushTokenInfo", null) == null }
            assertEquals(listOf("token-1"), PushTokenHolder.tokenFlow.replayCache)

            var allowed: Boolean? = null
            center.setNotificationPermissionListener { allowed = it }
            // The activity gets a PostPermissionResultReceiver wrapping the listener set just
            // above, so a result from the activity reaches allowed.
            val asking = Robolectric.buildActivity(PostPermissionActivity::class.java, Intent(app, PostPermissionActivity::class.java)
                .putExtra("post_notifications_result_receiver", PostPermissionResultReceiver(center.notificationPermissionListener))).create().get()
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(asking).lastRequestedPermission.requestedPermissions.single())
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            asking.onRequestPermissionsResult(1005, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
            // Idling the main looper runs anything posted by the permission result before allowed
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, allowed)
            allowed = null
            // With the permission now granted, this call sets allowed at once, with no looper idle
            // before the check.
            center.requestNotificationsPermissions()
            assertEquals(true, allowed)
            center.createNotificationChannel(app, MRGSNotificationChannel("news", "News"))
            assertTrue(center.isNotificationChannelExists(app, "news"))
            // Disabling is checked through isNotificationsEnabled and then undone before any local
            // push is added.
            center.disableNotifications(MRGSNotificationCenter.NOTIFICATIONS_TYPE_LOCAL)
            assertFalse(center.isNotificationsEnabled(MRGSNotificationCenter.NOTIFICATIONS_TYPE_LOCAL))
            center.enableNotifications(MRGSNotificationCenter.NOTIFICATIONS_TYPE_LOCAL)

            val received = mutableListOf<Int>()
            center.setLocalDelegate(object : MRGSPushNotificationHandler.MRGSPushNotificationDelegate {
                override fun receivedNotification(id: Int, title: String?, message: String?, payload: MRGSMap?, local: Boolean) { received += id }
                override fun clickOnNotification(id: Int, title: String?, message: String?, payload: MRGSMap?, local: Boolean) {}
            })
            // seconds is the current Unix time in seconds plus 60, passed into Date as a raw
            // number, and the alarm is expected at seconds * 1000; for example, a time of 1000 s
            // gives 1060 and a trigger time of 1060000.
            val seconds = System.currentTimeMillis() / 1000 + 60
            val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            // Push 7 carries a title and group 3 so the shown title and group message can be
            // checked later; push 8 is added only to be removed.
            center.addLocalPush(MRGSPushNotification.create("Crops are ready", 7, Date(seconds)).apply { title = "Farm"; groupTitle = "Farm"; groupId = 3 })
            center.addLocalPush(MRGSPushNotification.create("Removed", 8, Date(seconds)))
            waitFor { center.getLocalPush(7) != null && center.getLocalPush(8) != null }
            // After 8 is removed, one alarm remains, and its trigger time is push 7's.
            center.removeLocalPush(8)
            assertEquals(1, alarms.scheduledAlarms.size)
            assertEquals(seconds * 1000, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

            // Sending the PendingIntent delivers the alarm broadcast; idling the main looper lets
            // the receiver show the notification and call the delegate.
            alarms.peekNextScheduledAlarm()!!.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            assertEquals("Farm", shadowOf(notifications.allNotifications.single()).contentTitle)
            assertEquals(listOf(7), received)
            // Once shown, push 7 is no longer returned by getLocalPush, while its text is recorded
            // under group 3.
            assertNull(center.getLocalPush(7))
            assertEquals(listOf("Crops are ready"), WorkProgressDaoImpl.getInstance(app).getGroupMessages(3))
            // Sending the delete intent plays the user's dismissal, which must leave group 3
            // empty.
            notifications.allNotifications.single().deleteIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<String>(), WorkProgressDaoImpl.getInstance(app).getGroupMessages(3))

            // The click activity is started with the id 7 extra and must start another activity.
            val click = Robolectric.buildActivity(MRGSGNotificationClickHandlerActivity::class.java, Intent().putExtra("MRGSNotificationId", 7)).create().get()
            assertNotNull(shadowOf(click).nextStartedActivity)

            // The remote message carries its id 21 as a string and must add a second notification
            // next to the local one.
            fcm.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("message" to "Rain tomorrow", "title" to "Weather", "id" to "21")).build())
            assertEquals(2, notifications.allNotifications.size)
        } finally {
            server.stop(0)
        }
    }

    /**
     * Polls condition every 50 ms for up to 10 seconds without driving the looper, and returns on
     * timeout without failing, so the assertions after each call do the checking.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }
}
