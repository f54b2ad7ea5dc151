package ru.evtatia.sdk.auth.api.model

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The server is still working on the step: ask again after [retryAfter] milliseconds. */
@Parcelize
@Serializable
data class ErrorProcessingRequest(val retryAfter: Int? = null) : ProcessError()

/** The password is wrong; [attemptsLeft] tries remain. */
@Parcelize
@Serializable
data class ErrorInvalidPassword(val attemptsLeft: Int? = null) : ProcessError()

/** The password or the account is wrong; [attemptsLeft] tries remain. */
@Parcelize
@Serializable
data class ErrorInvalidPasswordOrAccount(val attemptsLeft: Int? = null) : ProcessError()

/** The step can't go on without the support service. */
@Parcelize
@Serializable
data object ErrorContactTechnicalSupport : ProcessError()

/** No account has the login that the user entered. */
@Parcelize
@Serializable
data object ErrorAccountNotFound : ProcessError()

/** The social account [service] signed in to is joined to no account here; [phone] or [email] are what it carries. */
@Parcelize
@Serializable
data class ErrorOauthAccountNotConnected(
    val service: OauthServiceProvider,
    val phone: String? = null,
    val email: String? = null
) : ProcessError()

/** Any other refusal, by the server's name for it. */
@Parcelize
@Serializable
data class ErrorOther(val type: String) : ProcessError()

/** A refusal of a step that the server gave with its reason. */
@Parcelize
@Serializable
data class FeatureFailure(val error: ProcessError) : Failure()

fun ProcessError.toFailure(): FeatureFailure = FeatureFailure(this)

/** The server's error object, `{"type": name, ...}`, as its [ProcessError]. */
fun processErrorOf(node: JsonNode): ProcessError {
    val attemptsLeft = node.get("attemptsLeft")?.takeIf { it.isNumber }?.asInt()
    return when (val type = node.path("type").asText()) {
        "ProcessingRequest" -> ErrorProcessingRequest(node.get("retryAfter")?.takeIf { it.isNumber }?.asInt())
        "InvalidPassword" -> ErrorInvalidPassword(attemptsLeft)
        "InvalidPasswordOrAccount" -> ErrorInvalidPasswordOrAccount(attemptsLeft)
        "ContactTechnicalSupport" -> ErrorContactTechnicalSupport
        "PasswordRequirementsViolated" -> ErrorPasswordRequirementsViolated(node.path("title").asText())
        "ProcessExpired" -> RegistrationProcessError.ProcessExpired
        "AccountNotFound" -> ErrorAccountNotFound
        "OauthAccountNotConnected" -> runCatching {
            com.fasterxml.jackson.module.kotlin.jacksonObjectMapper().treeToValue(node.path("service"), OauthServiceProvider::class.java)
        }.getOrNull()?.let { ErrorOauthAccountNotConnected(it, node.get("phone")?.asText(), node.get("email")?.asText()) } ?: ErrorOther(type)
        else -> ErrorOther(type)
    }
}

/** The server is still working on the step: the call is to be made again after [retryAfter] milliseconds. */
@Parcelize
@Serializable
data class ProcessingRequestFailure(val retryAfter: Long = 0) : Failure()

/** The password breaks the server's rules; [title] says which. */
@Parcelize
@Serializable
data class ErrorPasswordRequirementsViolated(val title: String) : ProcessError()

/** The refusals of a registration's steps. */
@Serializable
sealed class RegistrationProcessError : ProcessError() {
    /** The process is over: the registration has to start again. */
    @Parcelize
    @Serializable
    data object ProcessExpired : RegistrationProcessError()
}
