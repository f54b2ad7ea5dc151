/*
 * Re-emits a ShowFailure event's failure as a ShowFailureEffect through the reducer's showEffect.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectEvent
import ru.evtatia.sdk.auth.select.ShowFailure
import ru.evtatia.sdk.auth.select.ShowFailureEffect

internal class ShowFailureAction(private val interactor: SelectReducer, private val action: SelectEvent) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The cast throws for any other event.
        interactor.showEffect(ShowFailureEffect((action as ShowFailure).failure))
    }
}
