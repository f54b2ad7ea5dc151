/*
 * Confirm state while busy, keeping the entered code and retry flag.
 */
package ru.evtatia.sdk.auth.phone.confirm

internal data class Progress(
    val confirmCode: String,
    val isEnabledRetryAction: Boolean) : ConfirmState()
