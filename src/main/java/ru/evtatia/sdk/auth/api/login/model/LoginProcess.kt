package ru.evtatia.sdk.auth.api.login.model

import ru.evtatia.sdk.auth.api.AuthProcess
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Account
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.processErrorOf

/**
 * The login process as the server reports it after each call: its "step" picks the subtype, that
 * is what the user does next; [expireAt] (ISO-8601) is when the process ends.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "step")
@JsonSubTypes(
    JsonSubTypes.Type(value = LoginProcessEnterLogin::class, name = "EnterLogin"),
    JsonSubTypes.Type(value = LoginProcessEnterPassword::class, name = "EnterPassword"),
    JsonSubTypes.Type(value = LoginProcessConfirmPhone::class, name = "ConfirmPhone"),
    JsonSubTypes.Type(value = LoginProcessConfirmEmail::class, name = "ConfirmEmail"),
    JsonSubTypes.Type(value = LoginProcessEnterOauthCode::class, name = "EnterOauthCode"),
    JsonSubTypes.Type(value = LoginProcessSuccess::class, name = "Success"),
    JsonSubTypes.Type(value = LoginProcessChooseAccount::class, name = "ChooseAccount"),
    JsonSubTypes.Type(value = LoginProcessFailure::class, name = "Failure"),
)
sealed class LoginProcess : AuthProcess {
    abstract val id: String
    abstract val expireAt: String?
}

data class LoginProcessEnterLogin(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null
) : LoginProcess()

data class LoginProcessEnterPassword(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("account") val account: Account? = null
) : LoginProcess()

data class LoginProcessConfirmPhone(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("phone") val phone: String,
    @JsonProperty("nextResendFrom") val nextResendFrom: String? = null
) : LoginProcess()

data class LoginProcessConfirmEmail(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("email") val email: String? = null
) : LoginProcess()

data class LoginProcessEnterOauthCode(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("oauthService") val oauthService: OauthServiceProvider,
    @JsonProperty("oauthCodeParameters") val oauthCodeParameters: OauthCodeParameters? = null
) : LoginProcess()

/** The login found several of the user's [accounts]: the user picks the one to sign in to. */
data class LoginProcessChooseAccount(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("accounts") val accounts: List<Account> = emptyList()
) : LoginProcess()

/** The login ended with the server's [error] (for example an outside account that no account here is joined to). */
data class LoginProcessFailure(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("error") @JsonDeserialize(using = ProcessErrorDeserializer::class) val error: ProcessError
) : LoginProcess()

/** Reads the server's error object (`{"type": name, ...}`) as its [ProcessError]. */
class ProcessErrorDeserializer : JsonDeserializer<ProcessError>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): ProcessError =
        processErrorOf(parser.codec.readTree(parser))
}

/** The login is done: [accessToken] is what the caller gets back. */
data class LoginProcessSuccess(
    @JsonProperty("id") override val id: String,
    @JsonProperty("expireAt") override val expireAt: String? = null,
    @JsonProperty("accessToken") val accessToken: String
) : LoginProcess()
