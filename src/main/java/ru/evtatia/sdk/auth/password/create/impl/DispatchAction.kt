/*
 * Each call reads the action from the state holder and passes it to the dispatcher's handle
 * method, returning that call's result.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

internal class DispatchAction(
    private val dispatcher: Handler2,
    private val event: StateHolder<PasswordCreateAction>
) {
    suspend operator fun invoke() = dispatcher.handle(event.action)
}
