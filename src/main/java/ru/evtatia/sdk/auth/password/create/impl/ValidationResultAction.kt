/*
 * Takes the failure from a PasswordCreateFailure action, wraps it in ShowFailure and submits it to
 * the reducer; any other action type makes the cast throw ClassCastException.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.ShowFailure

internal class ValidationResultAction(
    private val store: PasswordCreateReducer,
    private val state: PasswordCreateAction
) {
    suspend operator fun invoke() = store.submitAction(ShowFailure((state as PasswordCreateFailure).failure))
}
