/*
 * Sends an install-referrer broadcast to the app's own package, idles the main looper so the
 * manifest receiver runs, then checks the two preference files it writes. The referrer
 * "utm_source=google&utm_medium=cpc&x" must give utm_source and utm_medium keys in
 * ReferralParamsFile. The bare x, with no value, must not be stored. The whole raw string must be
 * kept under INSTALL_REFERRER in ReferralFile.
 */
package games.my.mrgs

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 4: the Play Store's INSTALL_REFERRER broadcast reaches the manifest's receiver, which stores the utm_*
 * values (the referral tracking request that follows needs init, README).
 */
@RunWith(RobolectricTestRunner::class)
class MRGSBroadcastReceiverTest {
    @Test
    fun installReferrerStoresUtmValues() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage makes the broadcast explicit, so it reaches the receiver declared in this
        // app's manifest.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", "utm_source=google&utm_medium=cpc&x"))
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.getSharedPreferences("ReferralParamsFile", Context.MODE_PRIVATE)
        assertEquals("google", prefs.getString("utm_source", null))
        assertEquals("cpc", prefs.getString("utm_medium", null))
        assertEquals(false, prefs.contains("x"))
        assertEquals("utm_source=google&utm_medium=cpc&x",
            app.getSharedPreferences("ReferralFile", Context.MODE_PRIVATE).getString("INSTALL_REFERRER", null))
    }
}
