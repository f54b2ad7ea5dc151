/*
 * Pairs an API error entity with the BnplLaunchLambda kept for paying in full.
 */
package app.spay

import spay.sdk.domain.model.response.ErrorEntity

@ConsistentCopyVisibility
data class ErrorWithBnplEnabled internal constructor(
    val sPayApiError: ErrorEntity,
    val payInFull: BnplLaunchLambda
) : SpayUtils()
