/*
 * Wraps a payment token response body as a SpayUtils value.
 */
package app.spay

import spay.sdk.domain.model.response.paymentToken.successResponse.PaymentTokenResponseBody

data class Success(val paymentTokenResponseBody: PaymentTokenResponseBody) : SpayUtils()
