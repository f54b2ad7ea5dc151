package app.spay

import android.content.Intent
import android.net.Uri
import android.os.Looper
import fingerprint.collect.HostConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SessionIdResponseBody

/** Job 28: the bank app is opened with the session's sign-in link, and its return finishes the sign-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BankAppRedirectHandlerTest {
    private val controller = Robolectric.buildActivity(RedirectActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Holds the action of each reported event in order, for the metric assertions.
     */
    private val events = mutableListOf<ToolValued>()
    private val agreement = AgreementState()
    private val biometric = BiometricStateManager(activity, SessionStore())
    private val handler = BankAppRedirectHandler(
        PaymentScreenViewModel(CoroutineScope(Dispatchers.Main)).apply {
            sessionResponse = ContentResponse.Success(
                SessionIdResponseBody("s1", "bank.test/auth?client_id=c1&state=st1&nonce=n1&redirect_uri=merchant://back")
            )
            merchantData = MerchantData(appPackage = "com.merchant")
        },
        { events += it.action }, agreement, biometric, object : OutcomeSink {}, { null }, HostConfig()
    )

    private fun openBankApp(): Deferred<BankAuthResult> {
        // immediate runs the call at once on this thread, which Robolectric treats as the main
        // thread, until it suspends waiting for the bank app.
        val result = CoroutineScope(Dispatchers.Main.immediate).async {
            handler.authorizeInBankApp(activity, AuthType.AUTH_FOR_FULL_EMISSION) as BankAuthResult
        }
        // Runs the queued main-looper work so the bank-app intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("st1", sent.data!!.getQueryParameter("state"))
        assertEquals("c1", sent.data!!.getQueryParameter("client_id"))
        // The package parameter is the merchant's appPackage, added to the session link.
        assertEquals("com.merchant", sent.data!!.getQueryParameter("package"))
        return result
    }

    private fun returnFromBankApp(query: String) {
        // The return reaches the activity's onNewIntent; idling then lets the suspended call
        // finish, so getCompleted has a value.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("merchant://back?$query")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bankAppReturnWithCodeFinishesSignIn() {
        val result = openBankApp()
        returnFromBankApp("state=st1&nonce=n1&code=abc")
        val auth = result.getCompleted()
        assertTrue(auth.isAuthSuccess)
        assertEquals("abc", auth.sidResult!!.authCode)
        assertTrue(biometric.biometricToggle)
        assertTrue(agreement.handled)
        // A good return records exactly two actions: the launch, then the success.
        assertEquals(listOf(MetricAction.LC_BANK_APP_AUTH, MetricAction.LC_BANK_APP_AUTH_GOOD), events)
    }

    @Test
    fun bankAppReturnWithOtherStateFails() {
        // Set beforehand so the failure is shown to turn the toggle off.
        biometric.biometricToggle = true
        val result = openBankApp()
        // A state other than st1 fails even though a code is present.
        returnFromBankApp("state=forged&code=abc")
        val auth = result.getCompleted()
        assertFalse(auth.isAuthSuccess)
        assertEquals(activity.getString(com.jalrorel.game.free.superfarmers.R.string.spay_exception_bank_auth_failed), auth.errorMessage)
        assertFalse(biometric.biometricToggle)
        assertEquals(MetricAction.LC_BANK_APP_AUTH_FAIL, events.last())
    }

    @Test
    fun bankAppIsFoundOnlyWhenInstalled() {
        // No activity is registered yet, so the lookup is false and LC_NO_BANK_APP_FOUND is
        // recorded.
        assertFalse(runBlocking { handler.resolveBankApp(activity) })
        assertEquals(MetricAction.LC_NO_BANK_APP_FOUND, events.last())
        val bankApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "bank.app"; name = "Auth" } }
        // Registering an activity for a view intent on an empty URI is enough for the same lookup
        // to succeed.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("")), bankApp)
        assertTrue(runBlocking { handler.resolveBankApp(activity) })
        assertEquals(MetricAction.LC_BANK_APP_FOUND, events.last())
    }
}
