package ru.evtatia.sdk.auth.email.confirm

/**
 * Unlike Valid and Invalid, no field has a default, so callers must pass all three.
 */
data class Progress(
    val code: String,
    val offersIsChecked: Boolean,
    val secretLength: Int
) : ConfirmEmailState()
