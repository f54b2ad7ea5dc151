/*
 * Maps the repository's outcomes for the e-mail confirmation step onto EmailConfirm actions, so
 * callers always get back an action to dispatch instead of a result to unwrap.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.exception.AuthFailure
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.exception.ValidationException2
import ru.evtatia.sdk.two_fa.repository.AuthRepository

class EmailConfirmActionHandler(private val repository: AuthRepository) : EmailConfirmMarker {

    /**
     * Any success becomes ConfirmSuccess whatever its value; failures are sorted by type, e.g.
     * attemptsLeft 3 with a wrong code yields ConfirmFail with 2, while a validation error keeps
     * 3.
     */
    override suspend fun confirm(processId: String, code: String, attemptsLeft: Int): EmailConfirm.Action {
        return repository.checkAuthSession(processId, code)
            .map<EmailConfirm.Action, String> {
                EmailConfirm.Action.ConfirmSuccess
            }
            .getOrElse {
                // A failure that is not an AuthFailure throws ClassCastException here rather than
                // becoming TechnicalFailure.
                when (val failure = it as AuthFailure) {
                    // a wrong code spends one attempt
                    is InvalidSecretFailure -> EmailConfirm.Action.ConfirmFail(failure, attemptsLeft - 1)
                    is ValidationException2 -> EmailConfirm.Action.ConfirmFail(failure, attemptsLeft)
                    else -> EmailConfirm.Action.TechnicalFailure(failure)
                }
            }
    }

    override suspend fun startSession(processId: String): EmailConfirm.Action {
        return repository.startAuthSession(processId, SessionType.EMAIL)
            .map<EmailConfirm.Action, Any> {
                // The started session's value must be a SessionEmail, otherwise the cast throws.
                EmailConfirm.Action.SessionStartSuccess(sessionEmail = it as SessionEmail)
            }
            .getOrElse {
                EmailConfirm.Action.SessionStartFail(it as AuthFailure)
            }
    }

}
