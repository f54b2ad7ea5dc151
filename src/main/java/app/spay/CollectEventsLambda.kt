/*
 * Suspends while collecting eventFlow into a BnplOrderCollector bound to the given fragment.
 */
package app.spay

private suspend fun collectEventsLambda(eventFlow: kotlinx.coroutines.flow.t0_2<*>, fragment: BnplOrderFragment) {
    eventFlow.collect(BnplOrderCollector(fragment, 0))
}
