/*
 * Reads the white and black lists once, when invoke is called, and wraps them in a one-item Flow,
 * so collecting it never triggers a fresh repository read.
 */
package ru.evtatia.sdk.yoopinning

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class CertificatesFlowFactory(
    private val repository: CertRepositoryImpl
) : () -> Flow<CertificatesLists> {

    override fun invoke(): Flow<CertificatesLists> {
        val accept = repository.getWhiteList()
        val deny = repository.getBlackList()
        return flowOf(CertificatesLists(accept, deny))
    }
}
