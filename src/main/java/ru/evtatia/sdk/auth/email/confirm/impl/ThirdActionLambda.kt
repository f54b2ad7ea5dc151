/*
 * Takes the event held in a StateHolder's value and runs the receiver function on it, returning
 * the resulting state, which may be null.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailState
import ru.evtatia.sdk.march.StateHolder

internal suspend fun (suspend (ConfirmEmailEvent) -> ConfirmEmailState?).ThirdAction(
    input: StateHolder<ConfirmEmailEvent>
): ConfirmEmailState? {
    return input.value.let { event ->
        invoke(event)
    }
}
