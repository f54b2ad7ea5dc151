/*
 * Running passes the stored delay to the tracker's display-state update and suspends until it
 * returns.
 */
package ru.fp.sdk.corext

class ScheduledRunner(val provider: DisplayTracker, val delayMs: Int) {
    suspend fun run() {
        provider.updateDisplayState(delayMs)
    }
}
