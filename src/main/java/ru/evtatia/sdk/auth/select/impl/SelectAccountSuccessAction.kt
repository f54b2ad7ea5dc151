/*
 * Unwraps the login process from a SelectAccountSuccess event and shows it as an
 * AccountChosenEvent effect.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.AccountChosenEvent
import ru.evtatia.sdk.auth.select.SelectAccountSuccess
import ru.evtatia.sdk.auth.select.SelectEvent

internal class SelectAccountSuccessAction(private val interactor: SelectReducer, private val action: SelectEvent) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The cast throws for any other event type.
        interactor.showEffect(AccountChosenEvent((action as SelectAccountSuccess).loginProcess))
    }
}
