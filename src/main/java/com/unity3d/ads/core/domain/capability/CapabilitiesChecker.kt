package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * One layer of native runtime [QuickCapabilities.Android.Capability] discovery.
 * Returns the subset of capabilities this layer's check found present.
 */
fun interface CapabilitiesChecker {
    operator fun invoke(): List<QuickCapabilities.Android.Capability>
}

/**
 * Whether the class can be loaded, without initializing it.
 */
internal fun isClassResolvable(className: String): Boolean = try {
    // Passing false loads the class without running its static initializers, using this SDK's
    // class loader.
    Class.forName(className, false, CapabilitiesChecker::class.java.classLoader)
    true
} catch (_: Throwable) {
    false
}
