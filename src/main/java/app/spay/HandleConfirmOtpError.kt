/*
 * Auth input that carries the ErrorEntity from an OTP confirmation.
 */
package app.spay

import spay.sdk.domain.model.response.ErrorEntity

public data class HandleConfirmOtpError(
    val errorResponse: ErrorEntity
) : AuthInput()
