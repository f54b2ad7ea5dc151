package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import kotlinx.parcelize.Parcelize

/**
 * What the outside sign-in service needs to give the user an OAuth code: where its sign-in page
 * is ([authorizationUrl]) and where it sends the user back with the code ([redirectUri]).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "service")
@JsonSubTypes(
    JsonSubTypes.Type(value = SberOauthCodeParameters::class, name = "Sber"),
    JsonSubTypes.Type(value = VkOauthCodeParameters::class, name = "Vk"),
    JsonSubTypes.Type(value = EsiaOauthCodeParameters::class, name = "Esia"),
)
sealed class OauthCodeParameters : Parcelable {
    abstract val authorizationUrl: String
    abstract val redirectUri: String
}

@Parcelize
data class SberOauthCodeParameters(
    @JsonProperty("authorizationUrl") override val authorizationUrl: String,
    @JsonProperty("redirectUri") override val redirectUri: String
) : OauthCodeParameters()

@Parcelize
data class VkOauthCodeParameters(
    @JsonProperty("authorizationUrl") override val authorizationUrl: String,
    @JsonProperty("redirectUri") override val redirectUri: String
) : OauthCodeParameters()

@Parcelize
data class EsiaOauthCodeParameters(
    @JsonProperty("authorizationUrl") override val authorizationUrl: String,
    @JsonProperty("redirectUri") override val redirectUri: String
) : OauthCodeParameters()
