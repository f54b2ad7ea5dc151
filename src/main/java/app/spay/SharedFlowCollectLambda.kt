/*
 * Collects sharedFlow into a PageState built around the listener fragment, suspending while
 * collection runs.
 */
package app.spay

import kotlinx.coroutines.flow.t0_2

class SharedFlowCollectLambda(
    val sharedFlow: t0_2,
    val listener: PayBindingErrorFragment
) {
    suspend operator fun invoke() {
        sharedFlow.collect(PageState(listener, 1))
    }
}
