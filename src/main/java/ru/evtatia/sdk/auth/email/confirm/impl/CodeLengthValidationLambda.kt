/*
 * Checks an entered confirmation code against its expected length and yields an entered or an
 * invalid result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeEntered
import ru.evtatia.sdk.auth.email.confirm.CodeInputState
import ru.evtatia.sdk.auth.email.confirm.CodeInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult

internal fun CodeLengthValidation(
    repository: ConfirmEmailRepository,
    input: CodeValidationResult
): CodeValidationResult {
    return (input as CodeInputState).run {
        // Codes at or above the length pass: with length 6, "1234567" gives CodeEntered and "123"
        // gives CodeInvalid.
        if (code.length >= length) CodeEntered(code, length)
        else CodeInvalid(code, length)
    }
}
