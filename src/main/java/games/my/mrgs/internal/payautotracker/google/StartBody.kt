/*
 * Checks purchases each time the lifecycle tracker's resume flow emits.
 */
package games.my.mrgs.internal.payautotracker.google

internal suspend fun GoogleBillingAdapter.startBody() {
    lifecycleTracker.resumeFlow.collect { checkPurchases() }
}
