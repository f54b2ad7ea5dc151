/*
 * Turns AuthRepository results for an SMS session into SmsConfirm actions for the reducer.
 * Starting a session yields a start success or failure. Checking a code yields success, a failure
 * that does or does not cost an attempt, or a technical failure.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AuthFailure
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.exception.ValidationException2
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class SessionRepositoryActions(
    private val repository: AuthRepository
) : SmsConfirmViewState {
    /**
     * Only InvalidSecretFailure costs an attempt: with attemptsLeft 3 it gives ConfirmFail with 2,
     * ValidationException2 keeps 3, and any other AuthFailure becomes TechnicalFail.
     */
    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): SmsConfirm.Action =
        repository.checkAuthSession(processId, code).fold(
            onSuccess = { SmsConfirm.Action.ConfirmSuccess },
            onFailure = {
                when (val e = it as AuthFailure) {
                    is InvalidSecretFailure -> SmsConfirm.Action.ConfirmFail(e, attemptsLeft - 1)
                    is ValidationException2 -> SmsConfirm.Action.ConfirmFail(e, attemptsLeft)
                    else -> SmsConfirm.Action.TechnicalFail(e)
                }
            }
        )

    /**
     * Starts an SMS-type session; the success value is cast to SessionSms and carried in
     * SessionStartSuccess.
     */
    override suspend fun startSession(processId: String): SmsConfirm.Action =
        repository.startAuthSession(processId, SessionType.SMS).fold(
            onSuccess = { SmsConfirm.Action.SessionStartSuccess(it as SessionSms) },
            onFailure = { SmsConfirm.Action.SessionStartFail(it as AuthFailure) }
        )
}
