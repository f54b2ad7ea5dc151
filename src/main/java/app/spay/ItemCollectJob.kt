/*
 * Suspending job collecting stateFlow through an ItemCollector bound to the fragment listener.
 */
package app.spay

internal class ItemCollectJob(private val stateFlow: kotlinx.coroutines.flow.t0_2<*>, private val listener: BnplOrderFragment) {
    suspend operator fun invoke() {
        stateFlow.collect(ItemCollector(listener, 6))
    }
}
