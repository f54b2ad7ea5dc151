/*
 * Wraps repository.getCertificates as a function value that forwards the hostname unchanged, the
 * same delegation as CertRepositoryLookupRef.
 */
package ru.evtatia.sdk.yoopinning

internal class CertRepositoryMethodRef(
    private val repository: CertRepositoryImpl
) : (String) -> List<String> {

    override fun invoke(hostname: String): List<String> {
        return repository.getCertificates(hostname)
    }
}
