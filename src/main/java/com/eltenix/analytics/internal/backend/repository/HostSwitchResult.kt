package com.eltenix.analytics.internal.backend.repository

/**
 * Outcome of [IHostResolver.switchToNextHost]:
 *
 *  - [Switched] — the resolver has advanced from [Switched.from] to [Switched.to].
 *  - [AlreadySwitched] — the failed host is no longer the active one; the resolver is already
 *    on [AlreadySwitched.host].
 *  - [Exhausted] — the resolver has no more hosts to switch to.
 */
internal sealed class HostSwitchResult {
    data class Switched(val from: String, val to: String) : HostSwitchResult()
    /**
     * Returned when failedHost is no longer active, so a stale failure never advances twice.
     */
    data class AlreadySwitched(val host: String) : HostSwitchResult()
    /**
     * Carries no data, so one shared instance serves every caller.
     */
    object Exhausted : HostSwitchResult()
}
