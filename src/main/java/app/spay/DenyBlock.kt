/*
 * Carries a FraudMonCheckResult as a value-compared data-class subtype of SpayUtils.
 */
package app.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class DenyBlock(val fraudMonCheckResult: FraudMonCheckResult) : SpayUtils()
