/*
 * Suspends while collecting stateFlow into a PayInBankCollector bound to the given fragment, until
 * the flow ends or is cancelled.
 */
package app.spay

private suspend fun collectStateLambda(stateFlow: kotlinx.coroutines.flow.t0_2<*>, fragment: PayInBankFragment) {
    stateFlow.collect(PayInBankCollector(fragment, 1))
}
