/*
 * Hands receipt-list updates to the tracker and runs the processing as a coroutine in the
 * tracker's scope, so the caller returns without waiting.
 */
package games.my.mrgs.internal.payautotracker

import games.my.mrgs.internal.payautotracker.google.UnsentReceipt

import kotlinx.coroutines.launch

internal class ReceiptsUpdateListener(private val tracker: InAppPurchaseTracker) {
    fun onReceiptsUpdated(receipts: List<UnsentReceipt>) {
        tracker.scope.launch {
            tracker.processReceiptsUpdate(receipts)
        }
    }
}
