/*
 * Enumerates the two registration rule violations that RegistrationRuleViolationFailure can carry.
 */
package ru.evtatia.sdk.auth.api.model

enum class RegistrationRuleViolationType {

    EMAIL_ALREADY_TAKEN,
    PHONE_NUMBER_LIMIT_REACHED
}
