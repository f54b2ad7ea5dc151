/*
 * Each call reads the action from the state holder and passes it to the reducer's loadAction,
 * returning that result.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.march.StateHolder

internal class ValidationCheckAction(
    private val store: PasswordCreateReducer,
    private val event: StateHolder<PasswordCreateAction>
) {
    suspend operator fun invoke() = store.loadAction(event.action)
}
