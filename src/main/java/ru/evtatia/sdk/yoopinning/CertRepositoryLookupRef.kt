/*
 * Exposes repository.getCertificates as a (String) -> List<String> function, forwarding the host
 * unchanged.
 */
package ru.evtatia.sdk.yoopinning

internal class CertRepositoryLookupRef(
    private val repository: CertRepositoryImpl
) : (String) -> List<String> {

    override fun invoke(host: String): List<String> {
        return repository.getCertificates(host)
    }
}
