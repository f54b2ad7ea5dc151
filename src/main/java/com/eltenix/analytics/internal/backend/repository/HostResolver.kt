package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.logger.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Owns the primary→fallback routing decision for the backend host. All state mutations are
 * serialized on an internal single-thread executor so the resolver is safe to call from any
 * thread without external locking.
 *
 * Operations:
 *  - [currentHost] — what to hit next;
 *  - [switchToNextHost] — move to the next fallback after the given host failed;
 *  - [markExhaustionIfNeeded] — returns true only the first time since the last reset or clear;
 *  - [reset] — go back to the primary host and clear the exhaustion flag;
 *  - [clearExhaustion] — clear the exhaustion flag only.
 */
internal class HostResolver(
    private val primaryHost: String,
    private val fallbackHosts: List<String>
) : IHostResolver {

    /**
     * Rebuilt as a new list on every access.
     */
    private val allHosts: List<String>
        get() = listOf(primaryHost) + fallbackHosts

    override val hasFallbacks: Boolean
        get() = fallbackHosts.isNotEmpty()

    // Index into [allHosts]; 0 is the primary, 1..n are fallbacks in declared order.
    // Only accessed inside the executor's serial context, so no volatile needed.
    private var activeIndex = 0
    private var exhaustionLogged = false

    /**
     * One worker thread runs every read and write in submission order.
     */
    private val queue: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Blocks until the executor runs the read, so it sees every earlier queued reset.
     */
    override fun currentHost(): String =
        queue.submit<String> { allHosts[activeIndex] }.get()

    override fun switchToNextHost(failedHost: String): HostSwitchResult =
        queue.submit<HostSwitchResult> {
            val current = allHosts[activeIndex]
            // Another caller already moved past this host; report where it is instead of skipping
            // a fallback.
            if (current != failedHost) {
                return@submit HostSwitchResult.AlreadySwitched(host = current)
            }
            val next = activeIndex + 1
            // Leaves activeIndex on the last host; e.g. with two fallbacks, failing index 2 gives
            // Exhausted.
            if (next >= allHosts.size) {
                HostSwitchResult.Exhausted
            } else {
                try {
                    activeIndex = next
                    HostSwitchResult.Switched(
                        from = failedHost,
                        to = allHosts[activeIndex],
                    )
                } catch (e: Exception) {
                    // defensive: list access can't throw here
                    Logger.error("[Backend Module]", e)
                    HostSwitchResult.Exhausted
                }
            }
        }.get()

    override fun markExhaustionIfNeeded(): Boolean =
        queue.submit<Boolean> {
            if (exhaustionLogged) {
                false
            } else {
                exhaustionLogged = true
                true
            }
        }.get()

    override fun reset() {
        // Does not wait; the change applies before any call queued after this one.
        queue.execute {
            activeIndex = 0
            exhaustionLogged = false
        }
    }

    override fun clearExhaustion() {
        queue.execute {
            exhaustionLogged = false
        }
    }
}
