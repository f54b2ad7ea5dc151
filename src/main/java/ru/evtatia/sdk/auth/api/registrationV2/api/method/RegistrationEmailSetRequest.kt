/*
 * Request body that Jackson writes as a single JSON field named "email".
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.fasterxml.jackson.annotation.JsonProperty

internal data class RegistrationEmailSetRequest(
    @JsonProperty("email")
    val email: String
)
