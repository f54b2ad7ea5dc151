package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/** The native capabilities an initialization request reports. */
fun interface GatherQuickCapabilities {
    operator fun invoke(): QuickCapabilities.Android
}
