package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiType

/**
 * Request for listing auth sessions of the given types.
 */
data class ListAuthSessionApiRequest(
    @JsonProperty("sessionTypes") val sessionTypes: List<ActiveSessionApiType>,
)
