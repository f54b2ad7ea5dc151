/*
 * Returns a coroutine block that collects the receiver flow through a ViewModelHolderCollector
 * built around the given holder.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

fun t0_2<*>.collectFlow(collector: BnplViewModelHolder): suspend CoroutineScope.() -> Unit = {
    this@collectFlow.collect(ViewModelHolderCollector(collector, 0))
}
