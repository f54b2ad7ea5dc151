/*
 * Request body holding the password, serialized under the JSON key "value" rather than "password".
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.method

import com.fasterxml.jackson.annotation.JsonProperty

internal data class RegistrationPasswordSetRequest(
    @JsonProperty("value")
    val value: String
)
