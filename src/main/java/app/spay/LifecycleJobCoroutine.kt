/*
 * Returns a coroutine block that sends job values to block.onEffect only while the receiver is at
 * least in state, restarting collection on each return.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> OrderBnplFragment.lifecycleJobCoroutine(
    state: Lifecycle.State,
    job: Flow<T>,
    block: OrderBnplFragment
): suspend CoroutineScope.() -> Unit = {
    this@lifecycleJobCoroutine.repeatOnLifecycle(state) { job.collect { block.onEffect(it) } }
}
