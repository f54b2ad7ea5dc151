/*
 * Refreshes certificates by running repository.updateCertificates on Dispatchers.IO and suspending
 * until it completes, so the caller's dispatcher is not blocked.
 */
package ru.evtatia.sdk.yoopinning

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchCertificatesRefresh(val repository: CertRepositoryImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                repository.updateCertificates()
            }
        } catch (ex: Exception) {
            // Failures are only printed, never rethrown, so callers cannot tell whether the
            // refresh succeeded.
            ex.printStackTrace()
        }
    }
}
