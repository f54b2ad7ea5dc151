/*
 * Collects the flow until it completes or is cancelled, storing each value in the shared reference
 * before passing it to the callback.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.flow.Flow

import kotlin.jvm.internal.Ref

internal suspend fun <T> collectAsStateFlow(
    flow: Flow<T>,
    lastState: Ref.ObjectRef<Any>,
    onState: (T) -> Unit
) {
    flow.collect { state ->
        lastState.element = state as Any
        onState(state)
    }
}
