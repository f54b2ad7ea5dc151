/*
 * Tests the payment option list with OptionListStore over PaymentServiceOptions on a
 * PaymentServiceStandIn, for a sum of 10.00 and one linked card. The same options object fills two
 * factory parameters, and the last argument is a callback that sets loggedOut. The test waits for
 * the card and taps two options, then checks the emitted events. It unbinds the card and checks
 * that it is gone from both the screen and the service, then logs out and waits for "Bank card".
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.os.Looper.getMainLooper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionModel
import ru.evtatia.sdk.kassa.payments.paymentOptionList.ui.PaymentOptionListScreen
import ru.evtatia.sdk.kassa.stub.PaymentServiceStandIn
import ru.evtatia.sdk.march.Store

/** Job 26: the payment-option list: the options for a sum, a choice, unbinding a linked card, logging out. */
@RunWith(RobolectricTestRunner::class)
class PaymentOptionListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(5000) { shadowOf(getMainLooper()).idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun choosesUnbindsAndLogsOut() {
        PaymentServiceStandIn(emptyMap()).use { service ->
            service.linkedCards["b-1"] = "Card *4242"
            // One object is passed for two factory parameters.
            val options = PaymentServiceOptions(service.host)
            var loggedOut = false
            @Suppress("UNCHECKED_CAST")
            val store = ViewModelProvider(ViewModelStore(), OptionListStore.Factory(options, CheckoutParameters(BigDecimal("10.00")), options) { loggedOut = true })
                .get(Store::class.java) as Store<OptionListState, OptionListAction, OptionListEvent>
            val events = mutableListOf<OptionListEvent>()
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { PaymentOptionListScreen(store) { events += it } }

            waitFor("Card *4242")
            compose.onNodeWithText("SBP").performClick()
            compose.onNodeWithText("Wallet").performClick()
            compose.waitUntil(5000) { events.size == 2 }
            // The two taps give different events: SBP a ModelEvent, Wallet a ShowWalletEvent, each
            // with its option model.
            assertEquals(listOf(ModelEvent(PaymentOptionModel("sbp", "SBP")), ShowWalletEvent(PaymentOptionModel("wallet", "Wallet"))), events)

            compose.onNodeWithText("Unbind").performClick()
            // Waits for the card text to vanish, idling the looper so the reply to the unbind
            // request is handled.
            compose.waitUntil(5000) { shadowOf(getMainLooper()).idle(); compose.onAllNodes(hasText("Card *4242")).fetchSemanticsNodes().isEmpty() }
            assertEquals(emptyMap<String, String>(), service.linkedCards)

            compose.onNodeWithText("Log out").performClick()
            // After logging out, the list is expected to show "Bank card", and the callback given
            // to the factory must have run.
            waitFor("Bank card")
            assertEquals(true, loggedOut)
        }
    }
}
