/*
 * Tests the payment sheet flows against PaymentGatewayStandIn with the same pay and await pattern
 * as the profile tests. Here pay also asserts that initialization reports exactly one Success and
 * that the sheet's dialog is showing. The gateway holds two cards and one unpaid invoice, and its
 * settings (approvePayments, fraudCheck, paymentPlan, or being closed) decide which screen each
 * flow ends on. Screens are found as whatever fragment sits in the sheet's container, and texts
 * are read once they are non-empty. Some tests move the sheet straight to a screen through the
 * navigator from sdkComponent.
 */
package spay.sdk

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.spay.CardSelectionFragment
import app.spay.CardsFlowHost
import app.spay.FailurePaymentFragment
import app.spay.FraudDenyBlockFragment
import app.spay.FraudReviewOtpFragment
import app.spay.NoInternetFragment
import app.spay.SpayFraudDenyFragment
import app.spay.SuccessPaymentFragment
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
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.stub.PaymentGatewayStandIn

/**
 * Job 27: the merchant app initializes the SDK and pays an invoice; the payment sheet lists the
 * user's cards; paying with one that the bank declines shows the failure screen, and one that it
 * approves the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    /**
     * Two cards, the second marked as priority. The list still shows them in the order given here.
     */
    private val gateway = PaymentGatewayStandIn(
        listOf(
            mapOf("paymentId" to "c1", "productName" to "Debit card", "cardNumber" to "1234"),
            mapOf("paymentId" to "c2", "productName" to "Credit card", "cardNumber" to "5678", "priorityCard" to true),
        )
    ).apply { orders["inv-1"] = false }

    @After
    fun stop() {
        gateway.close()
        // Clears the SDK singleton's static registry between tests.
        app.spay.SpayDigestHelper.composeRuntimeRegistry = null
    }

    /**
     * Polls up to 500 times, 20 ms apart, idling the main looper each round, and fails with a
     * timeout if no non-null value appears.
     */
    private fun <T> await(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Initializes the SDK as the merchant app does and pays [invoice]: the payment sheet opens. */
    private fun pay(invoice: String): CardsFlowHost {
        // The device plays the screens' sounds (Robolectric's media player needs to know them).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
        // Checked right after initialize, so the callback must already have run exactly once with
        // Success.
        val results = mutableListOf<InitializationResult>()
        SPaySdkApp.instance.initialize(RuntimeEnvironment.getApplication(), SPaySdkInitConfig(initializationResult = { results += it }))
        assertEquals(listOf(InitializationResult.Success), results)
        SPaySdkApp.instance.sdkComponent!!.baseUrl = gateway.baseUrl

        val merchant = Robolectric.buildActivity(Activity::class.java).setup().get()
        SPaySdkApp.instance.payWithBankInvoiceId(merchant, "shop", invoice)
        val sdk = Robolectric.buildActivity(RedirectActivity::class.java, shadowOf(merchant).nextStartedActivity).setup().get()
        val sheet = sdk.supportFragmentManager.findFragmentByTag(RedirectActivity.SHEET_TAG) as CardsFlowHost
        // The sheet's dialog is already showing right after the activity's setup.
        assertTrue(sheet.dialog!!.isShowing)
        return sheet
    }

    /**
     * Waits for the failure fragment's view, then reads its title.
     */
    private fun failureTitle(sheet: CardsFlowHost) =
        await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? FailurePaymentFragment)?.view }
            .findViewById<TextView>(R.id.spay_slfp_actv_title)!!.text.toString()

    @Test
    fun unknownInvoiceShowsFailure() {
        // The gateway has no such invoice, so the flow fails before any session is created.
        assertEquals("Не удалось оплатить", failureTitle(pay("inv-unknown")))
        assertTrue(gateway.sessions.isEmpty())
    }

    @Test
    fun unreachableGatewayShowsNoInternetThatRetries() {
        // The gateway is closed before pay, so every SDK request fails to connect.
        gateway.close()
        val sheet = pay("inv-1")
        val noInternet = await { sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? NoInternetFragment }
        // Reads the current state from the view-state store each time it is called.
        val state = { (SPaySdkApp.instance.sdkComponent!!.viewStateProvider.get() as app.spay.ViewStateStore).readOnlyState.value.state }
        // Captured so the wait below can tell a new no-internet state from the one shown first.
        val first = state()
        noInternet.requireView().findViewById<android.view.View>(R.id.spaySlniMbTryAgainButton)!!.performClick()
        // The retry asks again, and with no connection again the no-internet state comes back.
        await { state().takeIf { it is app.spay.NoInternetHandler && it !== first } }
    }

    /** The sheet's card list once both cards are in, laid out. */
    private fun cards(sheet: CardsFlowHost): RecyclerView {
        val cards = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? CardSelectionFragment)?.view }
            .findViewById<RecyclerView>(R.id.spay_slcs_rv_cards_list)!!
        // The adapter fills asynchronously, so the test waits for both cards first.
        await { cards.adapter?.itemCount?.takeIf { it == 2 } }
        // The test measures and lays out the list by hand so that findViewHolderForAdapterPosition
        // has bound holders to return.
        cards.measure(1080, 1920)
        cards.layout(0, 0, 1080, 1920)
        return cards
    }

    /**
     * Taps the first card's content container, which starts payment with that card.
     */
    private fun payWithFirstCard(sheet: CardsFlowHost) =
        cards(sheet).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.spay_rics_cl_content_container)!!.performClick()

    @Test
    fun payShowsCardsOfTheOrder() {
        val sheet = pay("inv-1")

        val cards = cards(sheet)
        val titles = (0..1).map { cards.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.spay_rics_tv_card_title)!!.text.toString() }
        assertEquals(listOf("Debit card", "Credit card"), titles)

        payWithFirstCard(sheet)
        // approvePayments is left unset, so the gateway declines and the failure screen follows.
        assertEquals("Не удалось оплатить", failureTitle(sheet))
        // The failure screen shows the gateway's first session id, "s1".
        assertEquals("s1", sheet.requireView().findViewById<TextView>(R.id.spay_slfp_actv_local_session_id)!!.text.toString())
        // A declined payment leaves the invoice unpaid.
        assertEquals(false, gateway.orders["inv-1"])
    }

    @Test
    fun approvedPaymentShowsSuccess() {
        gateway.approvePayments = true
        val sheet = pay("inv-1")
        payWithFirstCard(sheet)

        val success = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? SuccessPaymentFragment)?.view }
        val text = { id: Int -> await { success.findViewById<TextView>(id)!!.text.toString().takeIf(String::isNotEmpty) } }
        assertEquals("Shop", text(R.id.spay_slsp_actv_shop_name))
        // The sum is shown with a space between thousands and a ruble sign. It matches the
        // pay-in-parts total below, where four payments of 37500 show as 375 ₽ each (4 × 375 = 1
        // 500).
        assertEquals("1 500 ₽", text(R.id.spay_slsp_actv_order_sum))
        assertEquals(true, gateway.orders["inv-1"])
    }

    @Test
    fun fraudDenyShowsTheDenyForm() {
        // A DENY answer opens the deny fragment, whose message is the form's textDecline.
        gateway.fraudCheck = mapOf("actionCode" to "DENY", "formParameters" to mapOf("header" to "Платёж отклонён", "textDecline" to "Обратитесь в банк"))
        val sheet = pay("inv-1")
        payWithFirstCard(sheet)

        val deny = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? SpayFraudDenyFragment)?.view }
        assertEquals("Обратитесь в банк", await { deny.findViewById<TextView>(R.id.spay_fd_actv_message)!!.text.toString().takeIf(String::isNotEmpty) })
        // The deny form's button closes the SDK activity, and the invoice stays unpaid.
        deny.findViewById<android.view.View>(R.id.spay_fdb_mb_to_payment_methods)!!.performClick()
        await { sheet.activity?.takeIf { it.isFinishing } }
        assertEquals(false, gateway.orders["inv-1"])
    }

    @Test
    fun fraudBlockShowsTheBlockForm() {
        // A BLOCK answer opens the block fragment, with the form's header as its title.
        gateway.fraudCheck = mapOf("actionCode" to "BLOCK", "formParameters" to mapOf("header" to "Оплата заблокирована"))
        val sheet = pay("inv-1")
        payWithFirstCard(sheet)

        val block = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? FraudDenyBlockFragment)?.view }
        assertEquals("Оплата заблокирована", await { block.findViewById<TextView>(R.id.spay_fdb_actv_title)!!.text.toString().takeIf(String::isNotEmpty) })
    }

    @Test
    fun fraudReviewConfirmedPaysAgain() {
        // With REVIEW, the first payment attempt stops at the review screen even though
        // approvePayments is on.
        gateway.fraudCheck = mapOf("actionCode" to "REVIEW", "formParameters" to mapOf("header" to "Это вы?", "buttonConfirmText" to "Да, это я"))
        gateway.approvePayments = true
        val sheet = pay("inv-1")
        payWithFirstCard(sheet)

        val review = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? FraudReviewOtpFragment)?.view }
        assertEquals("Это вы?", await { review.findViewById<TextView>(R.id.spay_fro_actv_title)!!.text.toString().takeIf(String::isNotEmpty) })
        // The invoice stays unpaid until the review is confirmed.
        assertEquals(false, gateway.orders["inv-1"])
        // Confirming pays again, and with approvePayments on that payment ends in success.
        review.findViewById<android.view.View>(R.id.spay_fro_mb_confirm)!!.performClick()
        await { sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? SuccessPaymentFragment }
        assertEquals(true, gateway.orders["inv-1"])
    }

    @Test
    fun tdsBindingShowsTheBankFormAndClosesToTheCards() {
        val sheet = pay("inv-1")
        cards(sheet)
        // The binding's answer with a 3-DS form (payBindingV2's formUrl; that flow is not in the build)
        // moves the sheet so, as the reducer's CheckTdsBinding does.
        val form = gateway.baseUrl + "3ds/form"
        (SPaySdkApp.instance.sdkComponent!!.paymentMarkerProvider.get() as app.spay.Navigator).show(app.spay.CheckTdsBindingAlt(form))
        // Showing CheckTdsBindingAlt with the form URL opens the TdsBindingFragment.
        val tds = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? app.spay.TdsBindingFragment)?.view }
        val web = tds.findViewById<android.webkit.WebView>(R.id.spay_tds_binding_wv)!!
        // The WebView loads exactly the given URL, read through Robolectric's shadow once the load
        // is recorded.
        assertEquals(form, await { shadowOf(web).lastLoadedUrl })
        assertTrue(web.settings.javaScriptEnabled)
        // Closing the form returns the sheet to card selection.
        tds.findViewById<android.view.View>(R.id.spay_tds_mb_close)!!.performClick()
        await { sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? CardSelectionFragment }
    }

    @Test
    fun payInPartsOfferPaysOnceTheAgreementIsTicked() {
        gateway.approvePayments = true
        // A plan of four payments of 37500 each, which the offer shows as 375 ₽ apiece.
        gateway.paymentPlan = mapOf("offerText" to "Согласен с условиями", "graphBnpl" to mapOf("header" to "4 платежа раз в 2 недели",
            "payments" to List(4) { mapOf("amount" to 37500, "date" to "2027-01-0${it + 1}", "currencyCode" to "₽") }))
        val sheet = pay("inv-1")
        cards(sheet)
        // The order screen's pay-in-parts option (that screen is not in the build) opens the offer so.
        kotlinx.coroutines.runBlocking { SPaySdkApp.instance.sdkComponent!!.let { it.paymentMarkerProvider.get() as app.spay.Navigator }.payment!!.showPaymentPlan() }
        val offer = await { (sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? app.spay.OrderBnplFragment)?.view }
        val text = { id: Int -> await { offer.findViewById<TextView>(id)!!.text.toString().takeIf(String::isNotEmpty) } }
        assertEquals(listOf("4 платежа раз в 2 недели", "1 500 ₽", "Согласен с условиями"),
            listOf(R.id.spay_slob_actv_header, R.id.spay_slob_actv_total, R.id.spay_slob_actv_agreement_conditions).map(text))
        // Measured and laid out by hand so that rows have bound view holders.
        val schedule = offer.findViewById<RecyclerView>(R.id.spay_payments_list)!!.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertEquals(4, schedule.adapter!!.itemCount)
        val row = { i: Int -> schedule.findViewHolderForAdapterPosition(i)!!.itemView.let { v -> listOf(R.id.spay_slo_tv_amount_bnpl_total, R.id.spay_slo_tv_amount).map { v.findViewById<TextView>(it)!!.text.toString() } } }
        // The first row shows "Сегодня" instead of a date, while the second shows its date string
        // as sent. Both show 37500 as 375 ₽.
        assertEquals(listOf(listOf("Сегодня", "375 ₽"), listOf("2027-01-02", "375 ₽")), listOf(row(0), row(1)))
        val payParts = offer.findViewById<android.view.View>(R.id.spay_pay_parts_btn)!!
        // The pay button stays disabled until the agreement checkbox is ticked.
        assertEquals(false, payParts.isEnabled)
        offer.findViewById<android.widget.CheckBox>(R.id.spay_slob_chck_agreement_conditions)!!.performClick()
        assertTrue(payParts.isEnabled)
        payParts.performClick()
        await { sheet.childFragmentManager.findFragmentById(R.id.spay_bs_container) as? SuccessPaymentFragment }
        // Paying in parts with approvePayments on marks the invoice as paid.
        assertEquals(true, gateway.orders["inv-1"])
    }
}
