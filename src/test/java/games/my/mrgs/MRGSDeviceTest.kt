/*
 * Starts the service from fresh singletons through MrgsUsersServer, reads the locale and model
 * from MRGSDevice, and waits for init to set the OpenUDID before asking for it through the
 * callback. It then finds the one service in the manifest that answers the OPEN_UDID action, binds
 * it and sends message 1 with a reply Messenger. The id in the reply's openUdid field must equal
 * the one the callback gave.
 */
package games.my.mrgs

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.core.OpenUdid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * Job 12: after init the game reads the device's values and its OpenUDID; another app finds the manifest's
 * OPEN_UDID service, binds it and is answered with the same id.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSDeviceTest {
    @Test
    fun deviceInfoAndSharedOpenUdid() = MrgsUsersServer().use { server ->
        server.startService()
        val device = MRGSDevice.getInstance()
        assertEquals(Locale.getDefault().language, device.language)
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", device.model)
        waitFor({ "init's OpenUDID" }) { OpenUdid.getInstance().id != null } // else two lookups race for the kept id
        var udid: String? = null
        device.getOpenUDID { udid = it }
        waitFor({ "OpenUDID" }) { udid != null }

        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("games.my.mrgs.intent.action.OPEN_UDID")
        // single() fails the test if the manifest declares no service, or more than one, for this
        // action.
        val name = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
        var reply: String? = null
        val replyTo = Messenger(Handler(Looper.getMainLooper()) { reply = it.data.getString("openUdid"); true })
        // Message.obtain(null, 1) sets what to 1 with no target; the reply is handled on the main
        // looper, so it is idled before reply is compared.
        Messenger(service.onBind(intent)).send(Message.obtain(null, 1).apply { this.replyTo = replyTo })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(udid, reply)
    }
}
