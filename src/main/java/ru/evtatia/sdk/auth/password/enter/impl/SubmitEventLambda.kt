/*
 * Suspend callable that emits the SubmitEvent effect through the reducer each time it is invoked.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.SubmitEvent

class SubmitEventLambda(
    val reducer: PasswordEnterReducer,
) : suspend () -> Unit {
    override suspend fun invoke() {
        reducer.showEffect(SubmitEvent)
    }
}
