/*
 * Describes an origin service for display: its ApiOrigin type, title and logo URL.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Service(

    @JsonProperty("type")
    val type: ApiOrigin,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("logoUrl")
    val logoUrl: String,
)
