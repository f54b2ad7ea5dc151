/*
 * A toggle state that carries the ErrorEntity of a failed response.
 */
package app.spay

import spay.sdk.domain.model.response.ErrorEntity

data class HandleCreateOtpSdkError(
    val errorResponse: ErrorEntity
) : BaseToggleState()
