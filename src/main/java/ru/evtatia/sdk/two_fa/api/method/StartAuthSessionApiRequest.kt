package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

import ru.evtatia.sdk.two_fa.api.model.ApiSessionType

/**
 * Request for starting an auth session.
 */
data class StartAuthSessionApiRequest(

    /**
     * Identifier of the auth process.
     */
    @JsonProperty("authProcessId")
    val authProcessId: String,

    /**
     * Session type.
     */
    @JsonProperty("type")
    val type: ApiSessionType

)
