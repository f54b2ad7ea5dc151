/*
 * Password-creation action that wraps a Failure from the auth API model.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.Failure

data class PasswordCreateFailure(val failure: Failure) : PasswordCreateAction2()
