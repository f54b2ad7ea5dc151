/*
 * A suspending call that, each time it runs, reads the state of the given input and returns what
 * the owner's stateHandler makes of it.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.march.g_2

class ConfirmInputLambda(private val owner: EmailConfirmReducer, private val input: g_2<*, *>) : suspend () -> CodeValidationResult {
    override suspend fun invoke(): CodeValidationResult = owner.stateHandler(input.state)
}
