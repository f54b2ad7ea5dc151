/*
 * Invoking it submits ExitEvent as an effect through the owning reducer and returns nothing else.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.ExitEvent

internal class EmitDefaultAction(
    private val owner: EmailEnterReducer,
) : suspend () -> Any? {
    override suspend fun invoke() {
        owner.submitEffect(ExitEvent)
    }
}
