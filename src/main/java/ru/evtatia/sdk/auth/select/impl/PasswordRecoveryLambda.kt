/*
 * Suspend callback that casts its source to PasswordRecoverySelectAccountSuccess and passes the
 * recovery process upstream as an AccountRemovedEvent; any other source type throws
 * ClassCastException.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.AccountRemovedEvent
import ru.evtatia.sdk.auth.select.PasswordRecoverySelectAccountSuccess
import ru.evtatia.sdk.auth.select.SelectEvent

internal class PasswordRecoveryLambda(private val owner: SelectReducer, private val source: SelectEvent) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val passwordRecoveryEvent = source as PasswordRecoverySelectAccountSuccess
        owner.upstream(AccountRemovedEvent(passwordRecoveryEvent.passwordRecoveryProcess))
    }
}
