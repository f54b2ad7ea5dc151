/*
 * Jackson reads the step string once to pick the subclass from the table below. Because the
 * property is existing and visible, it reads the same string again into step through Step's names.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The registration process as the server reports it after each call: [step] names what the user
 * does next, and picks the subtype that carries that step's data.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "step",
    visible = true,
)
@JsonSubTypes(
    JsonSubTypes.Type(value = RegistrationProcessSetPhone::class, name = "SetPhone"),
    JsonSubTypes.Type(value = RegistrationProcessSetEmail::class, name = "SetEmail"),
    JsonSubTypes.Type(value = RegistrationProcessSetPassword::class, name = "SetPassword"),
    JsonSubTypes.Type(value = RegistrationProcessRequire2faPhone::class, name = "Require2faPhone"),
    JsonSubTypes.Type(value = RegistrationProcessRequire2faEmail::class, name = "Require2faEmail"),
    JsonSubTypes.Type(value = RegistrationProcessSuccess::class, name = "Success"),
)
/**
 * Sealed, so a when over the subtypes can be exhaustive without an else.
 */
sealed class RegistrationProcessBase {
    abstract val id: String
    abstract val addToBackStack: Boolean
    abstract val step: Step

    enum class Step {
        @JsonProperty("SetPhone")
        SET_PHONE,
        @JsonProperty("SetEmail")
        SET_EMAIL,
        @JsonProperty("SetPassword")
        SET_PASSWORD,
        @JsonProperty("Require2faPhone")
        REQUIRE_2FA_PHONE,
        @JsonProperty("Require2faEmail")
        REQUIRE_2FA_EMAIL,
        @JsonProperty("Success")
        SUCCESS,
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on, a step string not
         * listed in Step reads as this value.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
