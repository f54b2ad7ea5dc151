/*
 * Starts a payment with the saved binding by passing the request body and scope to the
 * repository's payWithBinding.
 */
package app.spay

import kotlinx.coroutines.w_2
import spay.sdk.domain.model.request.PayBindingRequestBody

class PayBindingLambda(
    private val repository: PayBindingState,
    private val requestBody: PayBindingRequestBody,
    private val scope: w_2,
) {
    suspend fun run() {
        repository.payWithBinding(requestBody, scope)
    }
}
