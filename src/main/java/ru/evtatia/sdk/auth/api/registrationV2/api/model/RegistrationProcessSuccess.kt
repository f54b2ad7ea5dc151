/*
 * Holds a successful registration step as read by Jackson: the id, back-stack flag and step shared
 * with RegistrationProcessBase, plus the access token.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * bindSocialAccountResult defaults to null when a caller omits it in Kotlin code.
 */
data class RegistrationProcessSuccess(
    @JsonProperty("id")
    override val id: String,

    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,

    @JsonProperty("step")
    override val step: RegistrationProcessBase.Step,

    /** The registration access token */
    @JsonProperty("accessToken")
    val accessToken: String,

    /** The result of binding a social account. */
    @JsonProperty("bindSocialAccountResult")
    val bindSocialAccountResult: BindSocialAccountResultBase? = null,
) : RegistrationProcessBase()
