/*
 * Suspend action that sends CreateNewAccountEvent through the reducer's showEffect and returns
 * nothing.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.CreateNewAccountEvent

internal class EmitLoadingEffectAction(private val interactor: SelectReducer) : suspend () -> Unit {
    override suspend operator fun invoke() {
        interactor.showEffect(CreateNewAccountEvent)
    }
}
