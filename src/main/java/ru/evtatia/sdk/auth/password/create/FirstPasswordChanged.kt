/*
 * Password-creation action carrying the new value of the first password field.
 */
package ru.evtatia.sdk.auth.password.create

internal data class FirstPasswordChanged(val value: String) : PasswordCreateAction2()
