package games.my.mrgs

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 20, after the game's init call: a class (and so a JVM) of its own, since its https stand-in's requests
 * would hold up the other tests' sending.
 */
@RunWith(RobolectricTestRunner::class)
class MrgsActivityHooksTest {
    @Test
    fun activityResultReachesItsListenerAndCookiesAreSent() {
        MrgsInitStandIn.init()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val accounts = mutableListOf<String>()
        MRGSDevice.getInstance().getGoogleAccountAsync(activity) { accounts += it }
        MRGService.onActivityResult(activity, 10012, Activity.RESULT_OK, Intent().putExtra("authAccount", "player@example.com"))
        MRGService.onActivityResult(activity, 10012, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("player@example.com"), accounts)
        MrgsInitStandIn.overHttps {
            MRGService.mmCookieSend(arrayOf("session=1"))
            MrgsInitStandIn.assertAsked("/pub/api.php mmCookieSend")
        }
    }
}
