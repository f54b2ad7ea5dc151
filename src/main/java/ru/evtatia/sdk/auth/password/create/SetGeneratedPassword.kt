/*
 * Password-creation action that supplies a generated password as a single string.
 */
package ru.evtatia.sdk.auth.password.create

data class SetGeneratedPassword(val password: String) : PasswordCreateAction2()
