package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request for checking an auth session.
 */
data class CheckAuthSessionApiRequest(
    @JsonProperty("authProcessId") val authProcessId: String,
    @JsonProperty("secret") val secret: String,
)
