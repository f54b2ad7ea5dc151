package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** The payment server's error body; a payment that the fraud monitor stopped carries its verdict. */
data class SPayErrorDto(
    val errorCode: String? = null,
    val description: String? = null,
    val fraudMonCheckResult: FraudMonCheckResult? = null,
)
