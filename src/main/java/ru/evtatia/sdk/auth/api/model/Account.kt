package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** One of the user's accounts that the server offers to pick from, as the select-account screen lists it. */
@Serializable
data class Account(
    val uid: String,
    val title: String,
    val logoUrl: String? = null,
    val services: List<String> = emptyList()
)
