/*
 * Turns a changed first password into a SetValidationResult made of three independent checks on
 * the event value.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.FirstPasswordChanged
import ru.evtatia.sdk.auth.password.create.SetValidationResult

private class ValidatePasswordAction(
    private val owner: PasswordCreateReducer,
    private val input: FirstPasswordChanged
) {
    fun run(): SetValidationResult {
        val interactor = owner.interactor
        val value = input.value
        val isValidLettersContains = SetPasswordInteractor.isValidPassword(value)
        // Length is counted after trimming surrounding whitespace and must be 8 to 30 inclusive,
        // so "  abcdefg  " trims to 7 characters and fails.
        val trim = value.trim().length in 8..30
        // A single digit anywhere in the untrimmed value passes this check.
        val isValidNumbersContains = value.any { it.isDigit() }
        return SetValidationResult(isValidLettersContains, trim, isValidNumbersContains)
    }
}
