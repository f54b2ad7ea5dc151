/*
 * Passes a create request and the form's first password to the reducer's interactor.process and
 * returns that call's result.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.auth.password.create.PasswordFormState

/**
 * The request must be a PasswordCreateRequestEvent or the cast throws ClassCastException; only
 * firstPassword is read from the form.
 */
suspend fun SubmitPasswordLambda(
    request: PasswordCreateAction,
    input: PasswordFormState,
    store: PasswordCreateReducer
) =  with(store) { interactor.process(request as PasswordCreateRequestEvent, input.firstPassword) }
