/*
 * Suspending wrapper that calls repository.sync with the stored config and scope each time it is
 * invoked.
 */
package app.spay

import kotlinx.coroutines.w_2

internal class SuspendCallLambda(
    private val repository: CardSyncState,
    private val config: CollectConfig,
    private val scope: w_2,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.sync(config, scope)
    }
}
