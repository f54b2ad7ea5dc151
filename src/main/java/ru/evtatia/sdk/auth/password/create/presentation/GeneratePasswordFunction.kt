/*
 * Builds an eight-character password from groups of digits, lowercase letters, uppercase letters
 * and symbols, and shuffles the groups together. It writes the result into both the password and
 * confirmation states, makes both visible and then reports it to the callback.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.MutableState
import random.nextRandomInRange
import ru.evtatia.sdk.auth.utils.CodeAlphabets

/**
 * Extracted lambda that generates a random password of eight characters and updates fields.
 */
class GeneratePasswordFunction(
    private val onPasswordGenerated: (String) -> Unit,
    private val passwordState: MutableState<String>,
    private val confirmationState: MutableState<String>,
    private val passwordVisibleState: MutableState<Boolean>,
    private val confirmationVisibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val alphabet = CodeAlphabets.random

        // Each upper bound shrinks by the counts already drawn. For example, 3 digits gives a
        // lowercase bound of 4; 2 lowercase then gives an uppercase bound of 3; 2 uppercase leaves
        // 1 symbol.
        val digitsAmount = alphabet.nextRandomInRange(lowerBound = 1, upperBound = 6)
        val lowercaseAmount =
            alphabet.nextRandomInRange(lowerBound = 1, upperBound = 7 - digitsAmount)
        val uppercaseAmount = alphabet.nextRandomInRange(
            lowerBound = 1,
            upperBound = 8 - digitsAmount - lowercaseAmount
        )
        // Symbols take whatever remains, so the four counts always add up to eight.
        val symbolsAmount = 8 - digitsAmount - lowercaseAmount - uppercaseAmount

        // Shuffling with the same random source mixes the groups, which the concatenation would
        // otherwise keep in a fixed order.
        val char: String = (
                CodeAlphabets.digits(digitsAmount) +
                        CodeAlphabets.lowercase(lowercaseAmount) +
                        CodeAlphabets.uppercase(uppercaseAmount) +
                        CodeAlphabets.symbols(symbolsAmount)
                ).shuffled(alphabet).joinToString(separator = "")

        // Both fields get the same value so the confirmation matches, and the callback runs only
        // after all four states are set.
        passwordState.value = char
        confirmationState.value = char
        passwordVisibleState.value = true
        confirmationVisibleState.value = true
        onPasswordGenerated(char)
    }
}
