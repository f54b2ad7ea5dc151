/*
 * Registration step for setting an email, mapped from JSON by Jackson, optionally carrying a
 * prefilled email and accounts.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.model.Account

/**
 * Both extra fields default to null, so the step can be built without them.
 */
internal data class RegistrationProcessSetEmail (
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("prefilledEmail")
    val prefilledEmail: String? = null,
    @JsonProperty("accounts")
    val accounts: List<Account>? = null
) : RegistrationProcessBase()
