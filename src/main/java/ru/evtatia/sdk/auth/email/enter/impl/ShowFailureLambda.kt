/*
 * Suspend function object that turns a failure action into a ShowFailureEffect and submits it
 * through the reducer.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.ShowFailureAction
import ru.evtatia.sdk.auth.email.enter.ShowFailureEffect

class ShowFailureLambda(
    private val dependencies: EmailEnterReducer,
    private val action: EmailEnterAction
) : suspend () -> Any? {
    /**
     * Returns Unit, and the cast throws ClassCastException unless the stored action is a
     * ShowFailureAction.
     */
    override suspend fun invoke() {
        dependencies.submitEffect(
            ShowFailureEffect((action as ShowFailureAction).failure)
        )
    }
}
