/*
 * Classifies a typed confirmation code when run, by comparing the code's length with the expected
 * secret length.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeEntered
import ru.evtatia.sdk.auth.email.confirm.CodeInputState
import ru.evtatia.sdk.auth.email.confirm.CodeInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult

class CodeStateLambda(private val owner: EmailConfirmReducer, private val request: CodeValidationResult) : suspend () -> CodeValidationResult {
    override suspend fun invoke(): CodeValidationResult {
        // The request must be a CodeInputState, otherwise the cast throws.
        val code = (request as CodeInputState).code
        val secretLength = request.secretLength
        // For example, with secretLength 4, "1234" or "12345" give CodeEntered and "12" gives
        // CodeInvalid.
        return if (code.length >= secretLength) {
            CodeEntered(code, secretLength)
        } else CodeInvalid(code, secretLength)
    }
}
