/*
 * Drives the SBP confirmation store against PaymentServiceStandIn through three checks. A new
 * payment reports NotPaid with PENDING, and once the payment entry is set to "finished" another
 * check yields Finish. After the service is closed, the store's state becomes an ErrorAction whose
 * cause is an IOException. The store comes from a ViewModelProvider with the SBP factory, and
 * actions are fed in through accept.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import android.os.Looper.getMainLooper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpInitializer
import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.stub.PaymentServiceStandIn
import ru.evtatia.sdk.march.Store

/** Job 26: the SBP confirmation checks the payment: unpaid, paid, and a failed check. */
@RunWith(RobolectricTestRunner::class)
class SbpConfirmationTest {
    /**
     * Makes up to 500 tries, each running main-looper tasks and then sleeping 10 ms, so it gives
     * up after about 5 seconds plus work time. It returns the first non-null read.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun checksThePayment() {
        val service = PaymentServiceStandIn(emptyMap())
        service.createPayment("t-2")
        @Suppress("UNCHECKED_CAST")
        val store = ViewModelProvider(ViewModelStore(), SbpViewModelFactory(SbpInitializer(service.host, "t-2"), "sbp"))
            .get(Store::class.java) as Store<ShowAgreementTask, AgreementRepository, SbpConfirmationAction>

        // tryReceive does not suspend, and getOrNull gives null while no effect is queued, so
        // await keeps retrying.
        assertEquals(SbpConfirmationAction.NotPaid(PaymentStatus.PENDING), await { store.effects.tryReceive().getOrNull() })
        service.payments["t-2"] = "finished"
        store.accept(ApiLevels)
        assertEquals(SbpConfirmationAction.Finish, await { store.effects.tryReceive().getOrNull() })

        // With the service closed, the next check is expected to fail with an IOException that
        // lands in the store's state rather than in its effects.
        service.close()
        store.accept(AgreementSuccess)
        assertTrue(await { store.state as? ErrorAction }.cause is java.io.IOException)
    }
}
