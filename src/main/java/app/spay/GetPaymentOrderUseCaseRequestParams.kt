/*
 * Groups an authorization string with the payment order request body as one parameter object.
 */
package app.spay

import spay.sdk.domain.model.request.PaymentOrderRequestBody

internal data class GetPaymentOrderUseCaseRequestParams(
    val authorization: String,
    val paymentOrderRequestBody: PaymentOrderRequestBody,
)
