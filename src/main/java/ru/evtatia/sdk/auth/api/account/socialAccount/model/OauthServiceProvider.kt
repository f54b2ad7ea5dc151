package ru.evtatia.sdk.auth.api.account.socialAccount.model

import com.fasterxml.jackson.annotation.JsonProperty

/** The outside sign-in services that an account can be entered with or bound to. */
enum class OauthServiceProvider {
    @JsonProperty("Sber")
    SBER,
    @JsonProperty("Vk")
    VK,
    @JsonProperty("Esia")
    ESIA
}
