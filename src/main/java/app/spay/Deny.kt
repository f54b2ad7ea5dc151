package app.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * Отклонение операции со стороны мошеннического монитора
 */
internal data class Deny(
    val fraudMonCheckResult: FraudMonCheckResult
) : SpayUtils()
