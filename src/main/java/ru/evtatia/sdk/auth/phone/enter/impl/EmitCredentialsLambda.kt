/*
 * Passes owner.stateProducer a ShowNextStep carrying a PhoneSetSuccessEvent's process and the
 * phone from the loading context.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.LoadingState
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.ShowNextStep

internal suspend fun EmitCredentialsLambda(
    owner: PhoneEnterReducer,
    state: PhoneEnterEvent,
    context: LoadingState,
) {
    owner.stateProducer(
        ShowNextStep(
            process = (state as PhoneSetSuccessEvent).process,
            phone = context.phone,
        ),
    )
}
