/*
 * Coroutine body that calls loadOrder on the given OrderLoader and returns when loading finishes.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope

internal class SuspendFetchTask(
    private val source: OrderLoader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.loadOrder()
    }
}
