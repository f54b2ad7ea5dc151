/*
 * Status variant that keeps the password string while in progress.
 */
package ru.evtatia.sdk.auth.password.enter

internal data class Progress(val password: String) : Status()
