package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The phone the server already knows for the set-phone step. */
data class PrefilledPhone(
    @JsonProperty("countryCode")
    val countryCode: String,
    @JsonProperty("number")
    val number: String
)
