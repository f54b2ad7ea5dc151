/*
 * Holds the screen's immutable state: the two typed passwords, a progress flag that disables the
 * controls, and validation flags for the rule rows and error styling.
 */
package ru.evtatia.sdk.auth.password.create.presentation

internal data class PasswordCreateContent2(
    val isProgress: Boolean = true,
    val firstPassword: String = "",
    val secondPassword: String = "",
    val isValidLetters: Boolean = false,
    val isValidLength: Boolean = false,
    val isValidNumbersContains: Boolean = false,
    val isValidFirstPassword: Boolean = true,
    val isValidSecondPassword: Boolean = true
) {
    /**
     * Replaces the generated data-class text with one that starts with "Content(" and lists every
     * field by name.
     */
    override fun toString(): String =
        "Content(isProgress=$isProgress, firstPassword=$firstPassword, secondPassword=$secondPassword, " +
            "isValidLetters=$isValidLetters, isValidLength=$isValidLength, " +
            "isValidNumbersContains=$isValidNumbersContains, isValidFirstPassword=$isValidFirstPassword, " +
            "isValidSecondPassword=$isValidSecondPassword)"
}
