/*
 * Contract for picking the current backend host, switching away from a failed host, and tracking
 * whether fallbacks are used up.
 */
package com.eltenix.analytics.internal.backend.repository

internal interface IHostResolver {
    val hasFallbacks: Boolean
    fun currentHost(): String
    fun switchToNextHost(failedHost: String): HostSwitchResult
    fun markExhaustionIfNeeded(): Boolean
    fun reset()
    fun clearExhaustion()
}
