/*
 * A suspending call that hands the given input's state to the owning reducer's stateHandler and
 * passes back the result it gets.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.march.g_2

class ResendInputLambda(private val owner: EmailConfirmReducer, private val input: g_2<*, *>) :
    suspend () -> CodeValidationResult {
    override suspend fun invoke(): CodeValidationResult = owner.stateHandler(input.state)
}
