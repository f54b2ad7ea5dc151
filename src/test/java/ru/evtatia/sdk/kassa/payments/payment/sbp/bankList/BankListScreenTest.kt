/*
 * Tests the SBP bank list screen with BankListStore, whose repository is a
 * PaymentServiceBankRepository on a PaymentServiceStandIn with three banks. The store comes from a
 * ViewModelProvider with the store's factory for payment "t-1", and BankListScreen renders it,
 * appending each event to a list. The test waits for the list, types a search and checks that a
 * non-matching bank is hidden. It then picks a matching bank, waits for the start and selection
 * events, and checks the payment's entry in the service.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList

import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import android.os.Looper.getMainLooper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListStore
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.PaymentServiceBankRepository
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreen
import ru.evtatia.sdk.kassa.stub.PaymentServiceStandIn
import ru.evtatia.sdk.march.Store

/** Job 26: the SBP bank list, its march store shown by its screen: load, search, choose. */
@RunWith(RobolectricTestRunner::class)
class BankListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun searchesAndChoosesABank() {
        // use closes the service when the block ends, including on a failed assertion.
        PaymentServiceStandIn(mapOf("100" to "Alfa", "200" to "Sber", "300" to "Tinkoff")).use { service ->
            service.createPayment("t-1")
            @Suppress("UNCHECKED_CAST")
            val store = ViewModelProvider(ViewModelStore(), BankListStore.Factory(PaymentServiceBankRepository(service.host), "t-1"))
                .get(Store::class.java) as Store<BankListState, BankListAction, BankListEvent>
            val events = mutableListOf<BankListEvent>()
            // Events are collected in the order the screen emits them.
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BankListScreen(store) { events += it } }

            compose.waitUntil(5000) { compose.onAllNodes(hasText("Tinkoff")).fetchSemanticsNodes().isNotEmpty() }
            // A lowercase "sb" is expected to keep "Sber" and hide "Alfa", so the search must not
            // be case-sensitive.
            compose.onNodeWithText("Bank name").performTextInput("sb")
            compose.waitForIdle()
            compose.onNodeWithText("Alfa").assertDoesNotExist()
            compose.onNodeWithText("Sber").performClick()
            // the details load behind a spinning indicator: run the main looper by hand
            compose.waitUntil(5000) { shadowOf(getMainLooper()).idle(); events.size == 2 }
            // The start event comes first. The selection carries the bank's key from the map,
            // "200", not its name.
            assertEquals(listOf(BankListStartEvent, BankSelectedEvent("200")), events)
            // Choosing the bank is expected to leave the payment "pending" in the service.
            assertEquals("pending", service.payments["t-1"])
        }
    }
}
