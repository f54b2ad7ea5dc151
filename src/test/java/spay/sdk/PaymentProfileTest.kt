package spay.sdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.spay.CardsFlowHost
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
    private val gateway = PaymentGatewayStandIn(listOf(mapOf("paymentId" to "c1", "productName" to "Debit card", "cardNumber" to "1234")))
        .apply { orders["inv-1"] = false }

    @After
    fun stop() {
        gateway.close()
        app.spay.SpayDigestHelper.composeRuntimeRegistry = null
    }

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
        SPaySdkApp.instance.sdkComponent!!.baseUrl = gateway.baseUrl
        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        SPaySdkApp.instance.payWithBankInvoiceId(merchant, "shop", "inv-1")
        val sdk = Robolectric.buildActivity(RedirectActivity::class.java, shadowOf(merchant).nextStartedActivity).setup().get()
        return sdk to sdk.supportFragmentManager.findFragmentByTag(RedirectActivity.SHEET_TAG) as CardsFlowHost
    }

    @Test
    fun deprecatedSdkVersionShowsItsScreenThatLeaves() {
        gateway.sdkVersionDeprecated = true
        val (sdk, sheet) = pay()
        val screen = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? SdkVersionDeprecatedFragment)?.view }
        assertEquals("Версия SDK оплаты устарела. Выберите другой способ оплаты",
            screen.findViewById<TextView>(R.id.spay_slsvde_tv_otp_error)!!.text.toString())
        assertTrue(gateway.sessions.isEmpty())
        screen.findViewById<View>(R.id.spay_slsvde_cv_to_payment_methods)!!.performClick()
        assertTrue(sdk.isFinishing)
    }

}
