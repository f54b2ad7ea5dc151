/*
 * Turns the BNPL flag off for the user, then runs the payment-token step on the given dispatcher.
 */
package app.spay

import kotlinx.coroutines.b0_2
import kotlinx.coroutines.w_2
import kotlinx.coroutines.withContext

suspend fun bnplLaunchLambda(
    x: PaymentRepository2,
    params: PaymentTokenParams,
    dispatcher: w_2
) {
    with(x) {
        sessionStore.flows[FeatureFlag.BNPL]
            ?.bindCallback(IsEnabledByUser(false))
    }
    // The lambda gets the same dispatcher that the context is built from.
    withContext(dispatcher + b0_2.e(), PaymentTokenSuspendLambda(
        handler = x, params = params, dispatcher = dispatcher, null))
}
