/*
 * Phone-step rule violations, where "PhoneNumberLimitReached" maps to PHONE_NUMBER_LIMIT_REACHED
 * and unknown names fall back to UNKNOWN_ENUM if Jackson enables that.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class RegistrationSetPhoneRulesViolationError {
    /** Количество попыток привязки телефона исчерпано  */
    @JsonProperty("PhoneNumberLimitReached")
    PHONE_NUMBER_LIMIT_REACHED,

    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
