package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** What the SMS-code confirmation asks of the account API, answered as the next action. */
interface SmsConfirmViewState {
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): SmsConfirm.Action

    suspend fun startSession(processId: String): SmsConfirm.Action
}
