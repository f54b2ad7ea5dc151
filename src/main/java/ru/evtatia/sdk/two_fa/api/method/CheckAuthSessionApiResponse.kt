package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response for checking an auth session.
 */

data class CheckAuthSessionApiResponse(
    /**
     * Process identifier.
     */
    @JsonProperty("authProcessId") val authProcessId: String,
)
