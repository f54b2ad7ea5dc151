package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

/**
 * Forgot email was successful.
 *
 * @param process forgot email process
 */
data class ForgotEmailSuccess(val process: AuthProcess) : CodeValidationResult()
