package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Chosen when type is "LoginOauth"; loginOauthProcessId has no default, so it must be present.
 */
data class RegistrationRequestLoginOauth(
    @JsonProperty("type")
    override val type: Type,

    /**
     * Идентификатор процесса регистрации и привязки аккаунта социальных сетей
     * процесса регистрации c Identifier
     */
    @JsonProperty("loginOauthProcessId")
    val loginOauthProcessId: String,
) : RegistrationRequestBase()
