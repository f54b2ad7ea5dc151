/*
 * Suspending wrapper delegating to CardUpdateAction.collectAndRun with the stored payment-order
 * params and scope.
 */
package app.spay

internal class CollectWithLambda(private val owner: CardUpdateAction, private val config: GetPaymentOrderRequestParams, private val scope: kotlinx.coroutines.w_2) {
    suspend operator fun invoke() {
        owner.collectAndRun(config, scope)
    }
}
