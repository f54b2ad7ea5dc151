/*
 * Confirm-email state holding the entered code, offers flag and secret length.
 */
package ru.evtatia.sdk.auth.email.confirm

data class Progress(
    @JvmField val code: String,
    @JvmField val offersIsChecked: Boolean,
    @JvmField val secretLength: Int
) : ConfirmEmailState()
