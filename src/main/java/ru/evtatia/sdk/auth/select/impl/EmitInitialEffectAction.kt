/*
 * Suspend action that sends DefaultSelectEffect through the reducer's showEffect and returns
 * nothing.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.DefaultSelectEffect

internal class EmitInitialEffectAction(private val interactor: SelectReducer) : suspend () -> Unit {
    override suspend operator fun invoke() {
        interactor.showEffect(DefaultSelectEffect)
    }
}
