/*
 * Fetches compliance info for a project, answering at once from the cache when it is filled and
 * otherwise queuing the callback in the shared listeners list. A mutex serializes fetches; on
 * failure the code starts polling and passes the exception to every queued listener on the main
 * thread.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.util.Log
import games.my.mrgs.internal.ReflectionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun ComplianceCenter.update(
    context: Context,
    projectId: String,
    callback: ((info: ComplianceInfo?, e: Exception?) -> Unit)?
) {
    if (cachedCompliance != null) {
        withContext(Dispatchers.Main) {
            callback?.invoke(cachedCompliance, null)
        }
        return
    }

    if (callback != null) {
        synchronized(listeners) { listeners.add(callback) }
    }

    mutex.withLock {
        // Checked again under the lock, because a fetch that finished while this call waited
        // leaves the cache filled, so queued listeners get that value without a second request.
        if (cachedCompliance != null) {
            withContext(Dispatchers.Main) {
                synchronized(listeners) {
                    listeners.forEach { listener -> listener(cachedCompliance, null) }
                    listeners.clear()
                }
            }
            return
        }

        try {
            val hash = ReflectionHelper.getGdprHashValue().orElse(null) as String
            val info = complianceApi.complianceInfo(projectId, hash, false)
            onUpdated(context, projectId, info)
        } catch (ex: Exception) {
            Log.e("MRGSGDPR", "#update failed, cause: ${ex.message}", ex)
            // Polling reads the hash again on each attempt.
            startUpdatePolling(context, projectId) {
                ReflectionHelper.getGdprHashValue().orElse(null) as String
            }
            withContext(Dispatchers.Main) {
                synchronized(listeners) {
                    listeners.forEach { listener -> listener(null, ex) }
                    listeners.clear()
                }
            }
        }
    }
}
