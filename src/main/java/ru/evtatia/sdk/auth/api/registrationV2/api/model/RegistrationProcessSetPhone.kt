/*
 * Registration step for entering a phone number, mapped from JSON by Jackson, with calling codes
 * and an optional prefilled phone.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * countryCallingCodes has no default and is non-null, unlike prefilledPhone, which defaults to
 * null.
 */
internal data class RegistrationProcessSetPhone (
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("countryCallingCodes")
    val countryCallingCodes: List<CountryCallingCode>,
    @JsonProperty("prefilledPhone")
    val prefilledPhone: PrefilledPhone? = null
) : RegistrationProcessBase()
