/*
 * Prepares the in-app purchase tracker's storage as a suspending start step.
 */
package games.my.mrgs.internal.payautotracker

internal class InAppPurchaseTrackerStorageStart(private val tracker: InAppPurchaseTracker) {

    suspend fun run() {
        tracker.storage.prepare()
    }
}
