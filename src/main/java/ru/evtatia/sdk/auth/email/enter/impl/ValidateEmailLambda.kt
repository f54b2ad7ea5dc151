/*
 * Checks the email carried by a ChangeEmail action and returns it with a validity flag as
 * EmailChanged.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import android.util.Patterns
import ru.evtatia.sdk.auth.email.enter.ChangeEmail
import ru.evtatia.sdk.auth.email.enter.EmailChanged
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction

/**
 * Maps [action] to [EmailChanged], checking whether the entered email is valid
 */
internal class ValidateEmailLambda(
    private val reducer: EmailEnterReducer,
    private val action: EmailEnterAction
) : suspend () -> Any? {
    override suspend fun invoke(): EmailChanged {
        // Throws ClassCastException if the action is not ChangeEmail.
        val email = (action as ChangeEmail).email
        val isValid = email.let { value ->
            value.length >= 6 && Regex(Patterns.EMAIL_ADDRESS.pattern()).matches(value)
        }
        return EmailChanged(
            email = email,
            isValidEmail = isValid
        )
    }
}
