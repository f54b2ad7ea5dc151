package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.fasterxml.jackson.annotation.JsonProperty

/** Request body for setPhone: the confirmed phone's id and the confirmation that proves it. */
internal data class RegistrationPhoneSetRequest(
    @JsonProperty("phoneId")
    val phoneId: String,
    @JsonProperty("confirmation")
    val confirmation: String
)
