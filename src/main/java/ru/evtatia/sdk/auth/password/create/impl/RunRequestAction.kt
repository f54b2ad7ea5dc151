/*
 * Wraps a state holder of a request event and, when run, passes its current input to the owner
 * reducer's loadAction.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.march.StateHolder

private class RunRequestAction(
    private val owner: PasswordCreateReducer,
    private val request: StateHolder<PasswordCreateRequestEvent>
) {
    suspend fun run() = owner.loadAction(request.input)
}
