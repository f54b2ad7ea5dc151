/*
 * Suspending block that collects the given flow and hands each value to a TextFlowCollector
 * wrapping the PayInBankFragment.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

class CollectLambda2(private val flow: t0_2<*>, private val collector: PayInBankFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(TextFlowCollector(collector, 0))
    }
}
