/*
 * Calls repository.updateCertificates on the caller's current dispatcher, unlike
 * LaunchCertificatesRefresh, which switches to Dispatchers.IO; any Exception is printed and
 * swallowed.
 */
package ru.evtatia.sdk.yoopinning

import kotlinx.coroutines.CoroutineScope

internal class RefreshCertificatesWithErrorHandling(
    val repository: CertRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.updateCertificates()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
