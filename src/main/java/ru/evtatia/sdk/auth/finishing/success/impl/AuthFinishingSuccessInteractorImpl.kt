package ru.evtatia.sdk.auth.finishing.success.impl

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.finishing.success.FailAccount
import ru.evtatia.sdk.auth.finishing.success.FailAcquire
import ru.evtatia.sdk.auth.finishing.success.LoadAccount
import ru.evtatia.sdk.auth.finishing.success.NextStep
import ru.evtatia.sdk.auth.finishing.success.SuccessAccount
import ru.evtatia.sdk.auth.finishing.success.SuccessState

/**
 * The finishing step's server calls: the token of a process that ended without one (acquire), and
 * the account of a token. Each answers the state that the feature moves to next.
 */
class AuthFinishingSuccessInteractorImpl(host: String, private val accountApi: AccountApi) : ApiClient(host) {

    suspend fun loadAccount(processType: ProcessType, accessToken: String, bindSocialAccountResult: BindSocialAccountResult?): SuccessState =
        accountApi.getAccount(accessToken).fold(
            { SuccessAccount(processType, accessToken, it, bindSocialAccountResult) },
            { FailAccount(processType, accessToken, it.asFailure()) }
        )

    /**
     * Asks the server for the token of the process [processId]: `{"process": {"step", "accessToken"}}`.
     * With a token the account is loaded next; a process with another step goes on there.
     */
    suspend fun acquire(processType: ProcessType, processId: String): SuccessState {
        val path = when (processType) {
            ProcessType.ENROLLMENT -> "enrollment"
            ProcessType.REGISTRATION -> "registration"
            else -> "login"
        }
        return call("$path/$processId/authorization", null, processId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() }
            val process = body.path("process")
            val token = process.get("accessToken")?.asText()
            if (!token.isNullOrBlank()) LoadAccount(processType, token, null)
            else NextStep(EnrollmentProcess(processId, process.get("step")?.asText()))
        }.getOrElse { FailAcquire(it.asFailure()) }
    }

    private fun Throwable.asFailure(): Failure = this as? Failure ?: TechnicalFailure().also { it.initCause(this) }
}
