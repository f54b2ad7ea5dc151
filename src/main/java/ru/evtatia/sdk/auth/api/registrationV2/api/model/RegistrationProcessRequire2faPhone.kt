/*
 * Registration step requiring a second factor by phone, read from JSON through Jackson property
 * names, carrying the auth process id.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

internal data class RegistrationProcessRequire2faPhone (
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("authProcessId")
    val authProcessId: String
) : RegistrationProcessBase()
