/*
 * Returns a coroutine block that sends flow values to block.onState only while the receiver is at
 * least in state, restarting collection on each return.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> OrderBnplFragment.lifecycleFlowCoroutine(
    state: Lifecycle.State,
    flow: Flow<T>,
    block: OrderBnplFragment
): suspend CoroutineScope.() -> Unit = {
    this@lifecycleFlowCoroutine.repeatOnLifecycle(state) { flow.collect { block.onState(it) } }
}
