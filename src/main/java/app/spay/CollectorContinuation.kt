/*
 * Suspending callable that emits a single null into its collector.
 */
package app.spay

class CollectorContinuation(
    private val collector: FilteringFlowCollector2
) {
    suspend operator fun invoke() {
        collector.emit(null)
    }
}
