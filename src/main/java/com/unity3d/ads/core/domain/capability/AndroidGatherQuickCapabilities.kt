/*
 * Merges the capability lists from every checker into one Android QuickCapabilities message. The
 * message is built lazily on the first invoke and the same object is returned afterwards.
 */
package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities
import gatewayprotocol.v1.QuickCapabilitiesKt

/**
 * Collects the capabilities reported by all [checkers] once, without duplicates.
 */
internal class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>
): GatherQuickCapabilities {

    private val capabilities: QuickCapabilities.Android by lazy {
        QuickCapabilitiesKt.android {
            // distinct keeps first occurrences in checker order; for example, lists [A, B] and [B,
            // C] yield [A, B, C].
            capabilities.addAll(checkers.flatMap { it() }.distinct())
        }
    }

    override fun invoke(): QuickCapabilities.Android {
        return capabilities
    }
}
