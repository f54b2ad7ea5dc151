/*
 * Holds a request event state and, when run, feeds its input again through the owner reducer's
 * loadAction.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.march.StateHolder

private class RunRetryAction(
    private val owner: PasswordCreateReducer,
    private val request: StateHolder<PasswordCreateRequestEvent>
) {
    suspend fun run() = owner.loadAction(request.input)
}
