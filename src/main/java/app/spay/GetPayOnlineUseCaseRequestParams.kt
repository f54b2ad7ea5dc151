/*
 * Pairs an authorization string with the PayOnlineRequestBody for an online payment request.
 */
package app.spay

import spay.sdk.domain.model.request.PayOnlineRequestBody

internal data class GetPayOnlineUseCaseRequestParams(
    val authorization: String,
    val payOnlineRequestBody: PayOnlineRequestBody
)
