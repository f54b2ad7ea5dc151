package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.Serializable

/** What binding a social account to the signed-in account gave: the provider and whether it is bound now. */
@Serializable
data class BindSocialAccountResult(
    val provider: String,
    val isBound: Boolean
)
