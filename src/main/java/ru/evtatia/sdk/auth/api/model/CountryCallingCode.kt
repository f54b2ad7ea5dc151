package ru.evtatia.sdk.auth.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/** A country that a phone number can be entered for: its code, calling code and name. */
@Serializable
data class CountryCallingCode(
    @JsonProperty("countryCode")
    val countryCode: String,
    @JsonProperty("callingCode")
    val callingCode: String,
    @JsonProperty("title")
    val title: String
)
