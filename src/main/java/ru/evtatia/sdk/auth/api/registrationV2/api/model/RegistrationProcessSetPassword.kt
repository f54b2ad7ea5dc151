/*
 * Registration step for setting a password, mapped from JSON with only the three fields it
 * overrides from the base.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

internal data class RegistrationProcessSetPassword (
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step
) : RegistrationProcessBase()
