/*
 * Each call forwards the action currently in the state holder to the reducer's loadAction and
 * returns what it returns.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.march.StateHolder

internal class ValidationInputAction(
    private val store: PasswordCreateReducer,
    private val event: StateHolder<PasswordCreateAction>
) {
    suspend operator fun invoke() = store.loadAction(event.action)
}
