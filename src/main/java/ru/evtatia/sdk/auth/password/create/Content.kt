package ru.evtatia.sdk.auth.password.create

/**
 * Password form state.
 *
 * @property firstPassword first entry.
 * @property secondPassword second entry.
 * @property isValidLetters has valid letters.
 * @property isValidLength has valid length.
 * @property isValidNumbersContains has numbers.
 * @property offersIsChecked is checked user offers.
 * @property isValidFirstPassword is first password valid.
 * @property isValidSecondPassword is second password valid.
 */
data class Content(
    val firstPassword: String = "",
    val secondPassword: String = "",
    val isValidLetters: Boolean = false,
    val isValidLength: Boolean = false,
    val isValidNumbersContains: Boolean = false,
    val offersIsChecked: Boolean = true,
    val isValidFirstPassword: Boolean = true,
    val isValidSecondPassword: Boolean = true,
) : PasswordCreateState()
