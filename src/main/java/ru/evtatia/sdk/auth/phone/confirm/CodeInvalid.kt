/*
 * Confirm event reporting a code value judged invalid.
 */
package ru.evtatia.sdk.auth.phone.confirm

internal data class CodeInvalid(val value: String) : ConfirmEvent()
