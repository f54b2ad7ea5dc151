/*
 * Chooses the next action from a ValidateBeforeSubmit request and the form state. An expired
 * request closes the flow; otherwise a password pair that passes every check becomes a
 * PasswordCreateRequestEvent, else a PasswordCreateSubmitEvent reports which checks failed.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateCloseEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateSubmitEvent
import ru.evtatia.sdk.auth.password.create.PasswordFormState
import ru.evtatia.sdk.auth.password.create.ValidateBeforeSubmit

suspend fun ValidatePasswordLambda(
    request: PasswordCreateAction,
    input: PasswordFormState,
    store: PasswordCreateReducer
): PasswordCreateAction = with(store) {
    // Any other action type makes this cast throw ClassCastException; the local shadows the
    // parameter.
    val request = request as ValidateBeforeSubmit
    request.expireAt?.let {
        // A null expireAt skips this; a deadline before the interactor's server time returns
        // PasswordCreateCloseEvent.
        if (it.isBefore(interactor.serverTimeProvider.now()))
            return@with PasswordCreateCloseEvent
    }

    val firstPassword = input.firstPassword
    val secondPassword = input.secondPassword

    // A valid password is 8..30 characters long after trimming and contains a digit
    if (
        interactor.isValidPassword(firstPassword) &&
        firstPassword.trim().length in 8..30 &&
        firstPassword.any { it.isDigit() } &&
        firstPassword == secondPassword &&
        secondPassword.isNotEmpty()
    ) {
        // Carries the request's process type and id forward.
        PasswordCreateRequestEvent(
            processType = request.processType,
            processId = request.processId
        )
    } else {
        // The checks are recomputed so each flag is reported separately; e.g. a matching "pass1"
        // pair gives isValidPassword false and isPasswordEquals true.
        val isValidPassword = interactor.isValidPassword(firstPassword) &&
            firstPassword.trim().length in 8..30 &&
            firstPassword.any { it.isDigit() }
        // Two empty fields are equal but still give false here.
        val isPasswordEquals = firstPassword == secondPassword && secondPassword.isNotEmpty()
        PasswordCreateSubmitEvent(isValidPassword = isValidPassword, isPasswordEquals = isPasswordEquals)
    }
}
