/*
 * Suspend callable that emits the OpenScreenEvent effect through the reducer each time it is
 * invoked.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.OpenScreenEvent

class OpenScreenLambda(
    val reducer: PasswordEnterReducer,
) : suspend () -> Unit {
    override suspend fun invoke() {
        reducer.showEffect(OpenScreenEvent)
    }
}
