package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import android.content.Context
import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities

/**
 * AndroidX WorkManager / startup probes:
 *
 * - [QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER]: `androidx.work.WorkManager` is on the classpath.
 * - [QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL]: the generated
 *   `androidx.work.impl.WorkDatabase_Impl` class is present.
 * - [QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER]:
 *   `androidx.startup.InitializationProvider` is registered for this app's package.
 */
class WorkManagerCapabilitiesChecker(
    private val context: Context,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable
) : CapabilitiesChecker {

    /**
     * The three checks are independent, so any combination may be reported, always in this order.
     */
    override fun invoke(): List<QuickCapabilities.Android.Capability> = buildList {
        if (isClassPresent(WORK_MANAGER)) {
            add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER)
        }
        if (isClassPresent(WORK_DATABASE_IMPL)) {
            add(QuickCapabilities.Android.Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
        }
        if (isStartupProviderRegistered()) {
            add(QuickCapabilities.Android.Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
        }
    }

    private fun isStartupProviderRegistered(): Boolean {
        // The lookup succeeds only if the provider is declared for this package.
        return try {
            // A missing component makes this throw. That and any other failure count as not
            // registered.
            context.packageManager.getProviderInfo(
                ComponentName(context.packageName, STARTUP_PROVIDER_CLASS),
                NO_MATCH_FLAGS
            )
            true
        } catch (_: Throwable) {
            false
        }
    }

    companion object {
        /**
         * These names are resolved by reflection and must match the library classes exactly.
         */
        internal const val WORK_MANAGER = "androidx.work.WorkManager"
        internal const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        internal const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
        // No extra lookup flags: only the presence of the entry matters.
        private const val NO_MATCH_FLAGS = 0
    }
}
