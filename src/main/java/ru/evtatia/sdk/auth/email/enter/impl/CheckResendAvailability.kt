/*
 * Uses the server clock to decide whether a CheckExpiration action has expired, and returns either
 * Repeat or a resend action with its process type and id.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.CheckExpiration
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterResendAction
import ru.evtatia.sdk.auth.email.enter.Repeat

internal class CheckResendAvailability(
    private val owner: EmailEnterReducer,
    private val state: EmailEnterAction,
) : suspend () -> Any? {
    override suspend fun invoke(): EmailEnterAction {
        val contextHolder = owner.contextHolder
        val checkExpiration = state as CheckExpiration
        // A null expireAt gives null here, not true, so a missing deadline counts as unexpired and
        // leads to a resend.
        return if (checkExpiration.expireAt?.isBefore(contextHolder.serverTime.now()) == true) {
            Repeat
        } else {
            EmailEnterResendAction(checkExpiration.processType, checkExpiration.processId)
        }
    }
}
