/*
 * Response body for email confirmation, carrying only the registration process under the JSON key
 * "process".
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBase

internal data class RegistrationEmailConfirmResponse(
    @JsonProperty("process")
    val process: RegistrationProcessBase
)
