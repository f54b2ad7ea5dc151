/*
 * Returns a coroutine block that collects the given flow through a HelperScreenCollector wrapping
 * the receiver fragment.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun HelperScreenFragment.timerCollectCoroutine(flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
    flow.collect(HelperScreenCollector(this@timerCollectCoroutine, 0))
}
