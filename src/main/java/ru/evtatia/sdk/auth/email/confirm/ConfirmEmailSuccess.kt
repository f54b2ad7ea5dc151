package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

/**
 * Confirm email success and contains authorized process.
 *
 * @param process returning process
 */
data class ConfirmEmailSuccess(@JvmField val process: AuthProcess) : CodeValidationResult()
