/*
 * Password-creation state holding both password entries and the offers checkbox flag.
 */
package ru.evtatia.sdk.auth.password.create

internal data class Progress(
    val firstPassword: String,
    val secondPassword: String,
    val offersIsChecked: Boolean
) : PasswordCreateState()
