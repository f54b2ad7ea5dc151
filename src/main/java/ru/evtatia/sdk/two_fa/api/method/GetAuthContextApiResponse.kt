package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

import ru.evtatia.sdk.two_fa.api.model.AuthContext

/**
 * Response model.
 */
data class GetAuthContextApiResponse(
    /**
     * Process id.
     */
    @JsonProperty("authProcessId")
    val authProcessId: String,
    /**
     * Context.
     */
    @JsonProperty("context")
    val context: AuthContext,
)
