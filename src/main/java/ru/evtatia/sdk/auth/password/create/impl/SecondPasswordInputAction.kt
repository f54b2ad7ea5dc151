/*
 * Each call reads the action from the state holder at invoke time and forwards it to the reducer's
 * loadAction.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.march.StateHolder

internal class SecondPasswordInputAction(
    private val store: PasswordCreateReducer,
    private val event: StateHolder<PasswordCreateAction>
) {
    suspend operator fun invoke() = store.loadAction(event.action)
}
