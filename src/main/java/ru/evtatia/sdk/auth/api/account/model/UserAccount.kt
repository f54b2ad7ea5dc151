package ru.evtatia.sdk.auth.api.account.model

import kotlinx.serialization.Serializable

/** The signed-in user's account as the profile screens show it. */
@Serializable
data class UserAccount(
    val uid: String,
    val title: String? = null,
    val email: String? = null,
    val phone: String? = null
)
