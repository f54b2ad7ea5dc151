package ru.evtatia.sdk.auth.api.registrationV2.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * service has no default and must be present; title may be omitted and then stays null.
 */
data class SocialAccount(
    /** Идентификатор программы, Или, более просто, id социальной сети, для которой пытаемся
     * сделать привязку  */
    @JsonProperty("service")
    val service: OauthServiceProvider,

    /** Подсказка для юзера, о том куда привязывается аккаунт. */
    @JsonProperty("title")
    val title: String? = null
)
