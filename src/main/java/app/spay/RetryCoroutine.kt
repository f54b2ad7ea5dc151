/*
 * Allows up to three attempts, counted in the action's retryCount, so the fourth call returns
 * RetryLimitReached instead.
 */
package app.spay

import kotlinx.coroutines.awaitCancellation

internal suspend fun RetryCoroutine(
    cardUpdateAction: CardUpdateAction,
    getPaymentOrderRequestParams: GetPaymentOrderRequestParams,
    scope: kotlinx.coroutines.w_2
): Any {
    val invoke: Any

    if (cardUpdateAction.retryCount >= 3) {
        invoke = RetryLimitReached(Processing())
    } else {
        cardUpdateAction.retryCount = cardUpdateAction.retryCount + 1
        cardUpdateAction.attempt(getPaymentOrderRequestParams, scope)
        // Suspends until cancelled, so this branch never returns normally.
        awaitCancellation()
    }
    return invoke
}
