package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** What binding a social account gave at the end of a registration, as the server reports it. */
data class BindSocialAccountResultBase(
    @JsonProperty("service")
    val service: OauthServiceProvider,
    @JsonProperty("isBound")
    val isBound: Boolean
)
