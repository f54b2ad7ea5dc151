package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.march.StateHolder

/**
 * Reads input.state when invoked, not when built, then delegates to stateHandler.
 */
class ResendInputLambda(private val owner: EmailConfirmReducer, private val input: StateHolder) :
    suspend () -> CodeValidationResult {
    override suspend fun invoke(): CodeValidationResult = owner.stateHandler(input.state)
}
