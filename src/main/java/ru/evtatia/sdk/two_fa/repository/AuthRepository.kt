/*
 * Wraps three two-factor API calls (starting a session, checking a code and reading the process
 * context), each run inside retry and returned as a Result. Every response is folded three ways: a
 * success body is converted to a domain model, an error body is turned into a domain failure and
 * thrown, and the third outcome throws TechnicalFailure2. The thrown failures are left to the
 * retry wrapper, which produces the Result the caller sees.
 */
package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.AuthenticationTokenErrorResponse
import ru.evtatia.sdk.core_api.RuleViolationErrorResponse
import ru.evtatia.sdk.two_fa.api.Class2faApi
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType
import ru.evtatia.sdk.two_fa.api.model.CheckAuthSessionRuleViolationError
import ru.evtatia.sdk.two_fa.api.model.StartAuthSessionRuleViolationError
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ActiveSessionIsExpiredFailure
import ru.evtatia.sdk.two_fa.exception.AuthFailure
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.exception.InvalidTokenFailure2
import ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftFailure
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure2
import ru.evtatia.sdk.two_fa.exception.VelocityCheckFailure
import ru.evtatia.sdk.two_fa.exception.retry

/**
 * Holds only the API client; each method takes the process id as an argument, so no session state
 * is kept here.
 */
class AuthRepository(
    private val api: Class2faApi
) {

    /**
     * ApiSessionType.valueOf uses the domain enum's name, so every SessionType constant needs an
     * identically named API constant, or valueOf throws IllegalArgumentException inside retry.
     */
    suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<ConfirmSessionResult> = retry {
        api.authSessionStartPost(
            StartAuthSessionApiRequest(
                authProcessId = processId,
                type = ApiSessionType.valueOf(sessionType.name),
            )
        ).fold(
            { it.toDomain() },
            { throw toFailure(it) },
            { throw TechnicalFailure2() }
        )
    }

    /**
     * The typed code goes to the server as the secret, and a wrong one comes back as a rule
     * violation that maps to InvalidSecretFailure.
     */
    suspend fun checkAuthSession(processId: String, confirmCode: String): Result<CheckSessionResult> = retry {
        api.authSessionCheckPost(
            CheckAuthSessionApiRequest(authProcessId = processId, secret = confirmCode)
        ).fold(
            { it.toDomain() },
            { throw toFailure(it) },
            { throw TechnicalFailure2() }
        )
    }

    /**
     * The process id is the only input, and error responses pass through the same mapping as the
     * two session calls.
     */
    suspend fun getAuthContext(processId: String): Result<ConfirmContext> = retry {
        api.authContextAuthProcessIdGet(processId).fold(
            { it.toDomain() },
            { throw toFailure(it) },
            { throw TechnicalFailure2() }
        )
    }

    // Maps an API error body to the matching domain failure
    private fun toFailure(response: ApiErrorBodyResponse): AuthFailure = when (response) {
        is AuthenticationTokenErrorResponse -> InvalidTokenFailure2.INSTANCE
        is RuleViolationErrorResponse -> toFailure(ArgumentRuleViolationErrorResponse(ruleOf(response), response.description))
        is ArgumentRuleViolationErrorResponse<*> -> when (response.rule) {
            // Rules from both enums are matched in one branch because a converted
            // RuleViolationErrorResponse may carry either kind. Any other rule, including an
            // unknown one, falls through to TechnicalFailure2.
            CheckAuthSessionRuleViolationError.ACTIVE_SESSION_IS_EXPIRED -> ActiveSessionIsExpiredFailure.INSTANCE
            CheckAuthSessionRuleViolationError.NO_ATTEMPTS_LEFT -> NoAttemptsLeftFailure.INSTANCE
            CheckAuthSessionRuleViolationError.INVALID_SECRET -> InvalidSecretFailure.INSTANCE
            // Example: a plain rule violation naming VELOCITY_CHECK_ERROR gives UNKNOWN_ENUM
            // against the check enum, so ruleOf reads it again with the start enum, and the result
            // becomes VelocityCheckFailure.
            StartAuthSessionRuleViolationError.VELOCITY_CHECK_ERROR -> VelocityCheckFailure.INSTANCE
            else -> TechnicalFailure2()
        }
        else -> TechnicalFailure2()
    }

    // The server names the broken rule; the check's rules are tried first, then the start's
    private fun ruleOf(response: RuleViolationErrorResponse): Any =
        response.ruleTo(CheckAuthSessionRuleViolationError::class.java)
            .takeIf { it != CheckAuthSessionRuleViolationError.UNKNOWN_ENUM }
            ?: response.ruleTo(StartAuthSessionRuleViolationError::class.java)
}
