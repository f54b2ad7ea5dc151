/*
 * Keeps requesting compliance info until the cache is non-null, reading the hash fresh on each
 * attempt.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * пока нет успеха в получении Compliance опрашиваем эндпоинт каждые 30 секунд
 *
 */
internal suspend fun ComplianceCenter.pollComplianceInfo(
    context: Context,
    projectId: String,
    gdprHash: () -> String
) {
    Log.d("MRGSGDPR", "#start compliance polling")
    while (cachedCompliance == null) {
        try {
            val compliance = complianceApi.complianceInfo(projectId, gdprHash(), true)

            // A result that arrives after the coroutine was cancelled is not applied.
            if (currentCoroutineContext().isActive) {
                onUpdated(context, projectId, compliance)
            }
        } catch (ex: Exception) {
            // Only a failed attempt waits before the next one, and 30 * 1000 ms is 30 seconds.
            delay(30 * 1000)
        }
    }
}
