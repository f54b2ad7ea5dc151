package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * State for a valid code.
 *
 * @param code entered code value
 */
data class Valid(
    val code: String,
    val error: ProcessError? = null,
    val offersIsChecked: Boolean,
    val secretLength: Int = 0
) : ConfirmEmailState()
