/*
 * Password-creation action carrying the new value of the second password field.
 */
package ru.evtatia.sdk.auth.password.create

internal data class SecondPasswordChanged(val value: String) : PasswordCreateAction2()
