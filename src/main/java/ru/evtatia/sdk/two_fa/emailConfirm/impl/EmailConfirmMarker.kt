package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/** What the e-mail-code confirmation asks of the account API, answered as the next action. */
interface EmailConfirmMarker {
    suspend fun confirm(processId: String, code: String, attemptsLeft: Int): EmailConfirm.Action

    suspend fun startSession(processId: String): EmailConfirm.Action
}
