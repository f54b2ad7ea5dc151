/*
 * A suspending callable that passes its stored binding request body and dispatcher to
 * paymentProcessor.payBinding.
 */
package app.spay

import spay.sdk.domain.model.request.PayBindingRequestBody
import kotlinx.coroutines.CoroutineDispatcher

class BindingLambda(
    val paymentProcessor: PayBindingCollector,
    val bindingBody: PayBindingRequestBody,
    val scope: CoroutineDispatcher
) {
    suspend operator fun invoke() {
        paymentProcessor.payBinding(bindingBody, scope)
    }
}
