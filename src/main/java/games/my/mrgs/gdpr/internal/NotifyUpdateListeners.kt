/*
 * Gives the cached compliance info to each queued listener, then empties the list.
 */
package games.my.mrgs.gdpr.internal

internal fun ComplianceCenter.notifyUpdateListeners() {
    synchronized(listeners) {
        listeners.forEach { listener -> listener(cachedCompliance, null) }
        listeners.clear()
    }
}
