/*
 * Password-creation effect carrying a Failure, the counterpart of ShowError for Failure values.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowFailure(val failure: Failure) : PasswordCreateEffect()
