/*
 * Takes the error from a SetPasswordFail action, wraps it in ShowError and submits it to the
 * reducer; any other action type makes the cast throw ClassCastException.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.ShowError

internal class OffersCheckAction(
    private val store: PasswordCreateReducer,
    private val state: PasswordCreateAction
) {
    suspend operator fun invoke() = store.submitAction(ShowError((state as SetPasswordFail).error))
}
