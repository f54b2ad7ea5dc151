/*
 * Returns a coroutine block that, while the receiver fragment is at least lifecycleState, forwards
 * every cancelListener value to priceListener.onState.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> ProcessingPaymentFragment.lifecycleStateCoroutine(
    lifecycleState: Lifecycle.State,
    cancelListener: Flow<T>,
    priceListener: ProcessingPaymentFragment
): suspend CoroutineScope.() -> Unit = {
    this@lifecycleStateCoroutine.repeatOnLifecycle(lifecycleState) {
        // repeatOnLifecycle cancels this collect when the state is lost and starts a new one when
        // it is regained.
        cancelListener.collect { priceListener.onState(it) }
    }
}
