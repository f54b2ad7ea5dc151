package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * State for a valid code.
 *
 * @param code entered code value
 */
data class Valid(
    @JvmField val code: String,
    @JvmField val error: ProcessError? = null,
    @JvmField val offersIsChecked: Boolean,
    @JvmField val secretLength: Int = 0
) : ConfirmEmailState()
