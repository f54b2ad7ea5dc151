package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Equality covers all three fields, including error.
 */
data class Content(
    val email: String,
    val emailIsValid: Boolean,
    // always null in the shown code, but part of equals, hashCode and toString
    val error: Failure? = null
) : EmailEnterState()
