package games.my.mrgs

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Job 4: the Play Store's INSTALL_REFERRER broadcast reaches the manifest's receiver, which stores the utm_*
 * values. Without init the referral tracking request that follows fails in the background: TransferManager's
 * lock is made by init.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSBroadcastReceiverTest {
    @Test
    fun installReferrerStoresUtmValues() {
        val app = RuntimeEnvironment.getApplication()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val failed = CountDownLatch(1)
        var failure: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failure = e; failed.countDown() }
        try {
            app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
                .putExtra("referrer", "utm_source=google&utm_medium=cpc&x"))
            shadowOf(Looper.getMainLooper()).idle()
            val prefs = app.getSharedPreferences("ReferralParamsFile", Context.MODE_PRIVATE)
            assertEquals("google", prefs.getString("utm_source", null))
            assertEquals("cpc", prefs.getString("utm_medium", null))
            assertEquals(false, prefs.contains("x"))
            assertEquals("utm_source=google&utm_medium=cpc&x",
                app.getSharedPreferences("ReferralFile", Context.MODE_PRIVATE).getString("INSTALL_REFERRER", null))
            assertTrue(failed.await(20, TimeUnit.SECONDS))
            assertTrue(failure.toString().contains("TransferManager.lock"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
