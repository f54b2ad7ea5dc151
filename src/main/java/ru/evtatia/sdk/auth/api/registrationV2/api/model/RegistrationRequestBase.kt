/*
 * Models the registration request that Jackson reads by its "type" field, whose name picks
 * RegistrationRequestLoginOauth or RegistrationRequestIdentifier, while any other name falls back
 * to RegistrationRequestBaseDefaultType.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible = true lets each subclass also bind "type" into its own type
 * property.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
    defaultImpl = RegistrationRequestBaseDefaultType::class,
)
/**
 * These names match the Type enum's JsonProperty values.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = RegistrationRequestLoginOauth::class, name = "LoginOauth"),
    JsonSubTypes.Type(value = RegistrationRequestIdentifier::class, name = "Identifier"),
)
sealed class RegistrationRequestBase {

    abstract val type: Type

    enum class Type {
        /** Регистрация по идентификатору: phone, email + password */
        @JsonProperty("Identifier")
        IDENTIFIER,

        /** Регистрация через логин по Oauth через выбранный провайдер */
        @JsonProperty("LoginOauth")
        LOGIN_OAUTH,

        /**
         * Unknown strings map here if Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is
         * enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }

}
