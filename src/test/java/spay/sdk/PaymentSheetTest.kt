package spay.sdk

import android.app.Activity
import android.os.Looper
import app.spay.CardsFlowHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPaySdkInitConfig

/** Job 27: the merchant app initializes the SDK and pays an invoice; the payment sheet opens. */
@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    @Test
    fun payOpensPaymentSheet() {
        val results = mutableListOf<InitializationResult>()
        SPaySdkApp.instance.initialize(org.robolectric.RuntimeEnvironment.getApplication(), SPaySdkInitConfig(initializationResult = { results += it }))
        assertEquals(listOf(InitializationResult.Success), results)

        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        SPaySdkApp.instance.payWithBankInvoiceId(merchant, "shop", "inv-1", "order-1")
        val started = shadowOf(merchant).nextStartedActivity
        val sdk = Robolectric.buildActivity(RedirectActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = sdk.supportFragmentManager.findFragmentByTag(RedirectActivity.SHEET_TAG) as CardsFlowHost
        assertTrue(sheet.dialog!!.isShowing)
    }
}
