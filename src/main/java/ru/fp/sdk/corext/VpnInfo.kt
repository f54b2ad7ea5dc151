package ru.fp.sdk.corext

/** What VpnInfoCollector read: three proxy system properties and whether a VPN network is active. */
data class VpnInfo(
    val firstProperty: String?,
    val secondProperty: String?,
    val thirdProperty: String?,
    val vpnActive: Boolean,
)
