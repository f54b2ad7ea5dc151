/*
 * Holds a single client identifier string as an immutable data value.
 */
package ru.evtatia.sdk.auth.api.oauth.domain

data class CreateProcessRequestApi(
    val clientId: String
)
