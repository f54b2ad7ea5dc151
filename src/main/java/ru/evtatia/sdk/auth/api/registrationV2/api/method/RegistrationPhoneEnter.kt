package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBase

/** Request body for the entered phone number (digits and '+') and its country's code. */
internal data class RegistrationPhoneEnterRequest(
    @JsonProperty("phone")
    val phone: String,
    @JsonProperty("countryCode")
    val countryCode: String
)

/** Reply to the entered phone number, carrying just the "process" object. */
internal data class RegistrationPhoneEnterResponse(
    @JsonProperty("process")
    val process: RegistrationProcessBase
)
