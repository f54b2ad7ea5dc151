/*
 * Wraps one violated registration rule as a Failure subtype, with its Parcelable implementation
 * generated by Parcelize.
 */
package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RegistrationRuleViolationFailure(
    val rule: RegistrationRuleViolationType
) : Failure()
