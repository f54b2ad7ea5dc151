/*
 * Jackson-bound response body whose only field, read from the JSON key "process", holds the
 * registration process state.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessBase

internal data class RegistrationAuthorizationAcquireResponse(
    @JsonProperty("process")
    val process: RegistrationProcessBase
)
