/*
 * Checks EsiaActivity on its own. Built with parameters holding an authorization URL and a
 * redirect, it should open the URL with ACTION_VIEW. When a deep link arrives through onNewIntent,
 * it should finish with RESULT_OK and that link as its result data. The class and the extra key
 * are spelled out as strings, so renaming either breaks the test.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters

/** Job 22: EsiaActivity opens the authorization page in the browser, and the deep link that returns finishes it with the link. */
@RunWith(RobolectricTestRunner::class)
class EsiaActivityTest {
    @Test
    fun theBrowserRoundTripReturnsTheDeepLink() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The extra key must match the one the activity reads its parameters from.
        val intent = Intent().setClassName(context, "ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity")
            .putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", EsiaOauthCodeParameters("https://esia.example/authorize?s=1", "app://esia"))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Lets posted work, such as opening the page, run before the started activity is checked.
        looper.idle()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals("https://esia.example/authorize?s=1", browser.dataString)
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("app://esia?code=c1"))
        // onNewIntent is protected in Activity, so reflection with isAccessible calls it directly,
        // bypassing the launch-mode delivery a real redirect would use.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, back)
        // Gives delayed work 300 ms of looper time before finishing is checked.
        looper.idleFor(Duration.ofMillis(300))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("app://esia?code=c1", shadowOf(activity).resultIntent.dataString)
    }
}
