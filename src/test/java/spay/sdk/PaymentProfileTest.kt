/*
 * Drives the payment SDK end to end under Robolectric against PaymentGatewayStandIn, whose fields
 * choose its answers. pay() initializes the SDK and points it at the gateway. It then starts
 * payment from a plain merchant activity and builds the SDK's RedirectActivity from the intent
 * that was started, returning the activity and its sheet. await idles the main looper and polls
 * until a value appears, because the SDK's network work runs off the main thread. One test covers
 * the deprecated-version answer; the other opens the profile through the navigator, logs out and
 * signs in again.
 */
package spay.sdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.spay.CardSelectionFragment
import app.spay.CardsFlowHost
import app.spay.LogoutFragment
import app.spay.Navigator
import app.spay.ReturnOrderScreenType
import app.spay.UserProfile
import app.spay.UserProfileFragment
import app.spay.SdkVersionDeprecatedFragment
import com.jalrorel.game.free.superfarmers.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.stub.PaymentGatewayStandIn

/** Job 27's other screens: the deprecated-version screen, the user profile and the log-out. */
@RunWith(RobolectricTestRunner::class)
class PaymentProfileTest {
    /**
     * One card and the invoice "inv-1" stored as false; a successful payment sets it to true.
     */
    private val gateway = PaymentGatewayStandIn(listOf(mapOf("paymentId" to "c1", "productName" to "Debit card", "cardNumber" to "1234")))
        .apply { orders["inv-1"] = false }

    @After
    fun stop() {
        gateway.close()
        // The SDK is a process-wide singleton, so this static registry is cleared to keep one test
        // from affecting the next.
        app.spay.SpayDigestHelper.composeRuntimeRegistry = null
    }

    /**
     * Up to 500 rounds 20 ms apart, about 10 seconds plus idle time. It returns the first non-null
     * value and otherwise fails the test.
     */
    private fun <T> await(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Initializes the SDK and pays "inv-1" as the merchant app does: the SDK's activity and its sheet. */
    private fun pay(): Pair<RedirectActivity, CardsFlowHost> {
        SPaySdkApp.instance.initialize(RuntimeEnvironment.getApplication(), SPaySdkInitConfig(initializationResult = {}))
        // Set after initialize because initialize creates sdkComponent, which the !! requires.
        SPaySdkApp.instance.sdkComponent!!.baseUrl = gateway.baseUrl
        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        SPaySdkApp.instance.payWithBankInvoiceId(merchant, "shop", "inv-1")
        // The intent the SDK asked the merchant activity to start becomes the SDK's own activity.
        val sdk = Robolectric.buildActivity(RedirectActivity::class.java, shadowOf(merchant).nextStartedActivity).setup().get()
        return sdk to sdk.supportFragmentManager.findFragmentByTag(RedirectActivity.SHEET_TAG) as CardsFlowHost
    }

    @Test
    fun deprecatedSdkVersionShowsItsScreenThatLeaves() {
        // Set before pay so that the very first gateway answer marks the SDK version as
        // deprecated.
        gateway.sdkVersionDeprecated = true
        val (sdk, sheet) = pay()
        val screen = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? SdkVersionDeprecatedFragment)?.view }
        assertEquals("Версия SDK оплаты устарела. Выберите другой способ оплаты",
            screen.findViewById<TextView>(R.id.spay_slsvde_tv_otp_error)!!.text.toString())
        // No session was created, so the deprecated answer stops the flow before the sign-in.
        assertTrue(gateway.sessions.isEmpty())
        screen.findViewById<View>(R.id.spay_slsvde_cv_to_payment_methods)!!.performClick()
        // The button that leads to other payment methods finishes the SDK activity.
        assertTrue(sdk.isFinishing)
    }

    @Test
    fun profileLogsOutThenSignsInAgain() {
        gateway.userInfo = mapOf("firstName" to "Иван", "lastName" to "Петров", "gender" to 1, "mobilePhone" to "+79000000000")
        // These localization texts come from remote config and appear as the profile's info line
        // and the logout title.
        gateway.remoteConfig = mapOf("localization" to mapOf("userProfileInfo" to "Вы вошли через банк", "logoutFinalTitle" to "Вы вышли из профиля"))
        val (_, sheet) = pay()
        // Polls until the sheet's container holds a fragment of the given type with its view
        // created.
        fun <T> screen(type: Class<T>) = await { sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container)?.takeIf(type::isInstance)?.view }
        fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
        screen(CardSelectionFragment::class.java)
        // The order screen's profile button (that screen is not in the build) opens the profile so.
        (SPaySdkApp.instance.sdkComponent!!.paymentMarkerProvider.get() as Navigator).show(UserProfile(ReturnOrderScreenType()))
        val profile = screen(UserProfileFragment::class.java)
        // The profile fills in asynchronously, so the test waits until the name is no longer
        // empty.
        await { profile.text(R.id.spay_slup_tv_user_name).takeIf { it.isNotEmpty() } }
        // The name line joins the first and last name with a space, the phone is shown as sent,
        // and the info line comes from remote config.
        assertEquals(listOf("Иван Петров", "+79000000000", "Вы вошли через банк"),
            listOf(R.id.spay_slup_tv_user_name, R.id.spay_slup_tv_user_phone, R.id.spay_slup_actv_info).map(profile::text))

        profile.findViewById<View>(R.id.spay_slup_mb_btn_quit)!!.performClick()
        val logout = screen(LogoutFragment::class.java)
        // By the time the logout screen is shown, the gateway has recorded the revocation.
        assertTrue(gateway.revoked)
        assertEquals("Вы вышли из профиля", await { logout.text(R.id.spay_sll_tv_title).takeIf { it.isNotEmpty() } })
        logout.findViewById<View>(R.id.spay_sll_btn_auth)!!.performClick()
        screen(CardSelectionFragment::class.java)
        // Signing in again creates a second session, one before and one after the logout.
        assertEquals(2, gateway.sessions.size)
    }
}
