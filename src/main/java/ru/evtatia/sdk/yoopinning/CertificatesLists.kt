/*
 * Holds the white and black certificate lists that CertificatesFlowFactory emits together.
 */
package ru.evtatia.sdk.yoopinning

data class CertificatesLists(val whiteList: List<String>, val blackList: List<String>)
