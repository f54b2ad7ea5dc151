package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Confirm email failed.
 *
 * @param error concrete error
 */
data class ConfirmEmailFail(@JvmField val error: ProcessError) : CodeValidationResult()
