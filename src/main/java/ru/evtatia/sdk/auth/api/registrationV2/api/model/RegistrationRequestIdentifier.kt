package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The user has entered the email or phone and password. */
data class RegistrationRequestIdentifier(
    @JsonProperty("type")
    override val type: Type,

    @JsonProperty("origin")
    val origin: ApiOrigin,
) : RegistrationRequestBase()
