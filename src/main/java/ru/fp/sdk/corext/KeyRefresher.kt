/*
 * Waits briefly, then runs CollectPendingItems over the store and the given session on the worker
 * dispatcher, and returns its result.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.spay.SdkConfig

class KeyRefresher(
    val store: LocalStore,
    val sdkConfig: SdkConfig,
) {
    suspend fun delayThenPublish(session: SessionToken): Any? {
        // delay suspends, so if the caller is cancelled during these 50 ms the items are never
        // collected.
        delay(50)
        return withContext(SdkDispatchers.worker) {
            CollectPendingItems(
                store = store,
                input = session,
            ).run()
        }
    }
}
