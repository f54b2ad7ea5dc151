package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The client application that a sign-in is done for, as the server names it. */
@Serializable
data class ApplicationInfo(
    val clientId: String,
    val title: String? = null
)
