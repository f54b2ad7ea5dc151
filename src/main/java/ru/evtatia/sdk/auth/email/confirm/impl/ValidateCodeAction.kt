/*
 * Checks the Progress code against secretLength and returns either CodeEntered or CodeInvalid,
 * each carrying both values.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeEntered
import ru.evtatia.sdk.auth.email.confirm.CodeInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.Progress

class ValidateCodeAction(
    val businessLogic: EmailConfirmBusinessLogic,
    val source: Progress
) : suspend () -> CodeValidationResult {

    override suspend operator fun invoke(): CodeValidationResult {
        // the code counts as entered once it is at least as long as the secret
        val result: CodeValidationResult = source.run {
            // With secretLength 4, "1234" and "12345" give CodeEntered, while "123" gives
            // CodeInvalid. An empty code passes only if secretLength is zero or less.
            if (code.length >= secretLength) {
                businessLogic.dependencies.run {
                    CodeEntered(code, secretLength)
                }
            } else CodeInvalid(code, secretLength)
        }
        return result
    }
}
