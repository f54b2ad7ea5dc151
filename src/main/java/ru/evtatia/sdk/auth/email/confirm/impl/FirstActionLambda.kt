/*
 * Takes the action held in a StateHolder's value and runs the receiver function on it, returning
 * the resulting state, which may be null.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailState
import ru.evtatia.sdk.march.StateHolder

internal suspend fun (suspend (ConfirmEmailAction) -> ConfirmEmailState?).FirstAction(
    input: StateHolder<ConfirmEmailAction>
): ConfirmEmailState? {
    return input.value.let { action ->
        invoke(action)
    }
}
