package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Technical error during confirm email.
 *
 * @param failure concrete failure
 */
data class ConfirmEmailTechnicalError(val failure: Failure) : CodeValidationResult()
