package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class StepProcessRulesViolationError {
    /* Полытка попасть не на тот шаг, например запрос приходит на step 'ConfirmEmail',
     * а по факту регистрация не дошла даже до шага с привязкой email  */
    @JsonProperty("InvalidStep")
    INVALID_STEP,

    /**
     * Unrecognised error codes map here instead of failing, when the mapper enables enum default
     * values.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
