/*
 * Gets the store on the caller's context, then runs a PermissionCheckTask on it on the IO
 * dispatcher and returns that result.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateCollector2(val source: StoreHolder) {
    suspend fun collect(): Any? {
        val store = source.getStore()
        return withContext(Dispatchers.IO) {
            val checkTask = PermissionCheckTask(store)
            checkTask.run()
        }
    }
}
