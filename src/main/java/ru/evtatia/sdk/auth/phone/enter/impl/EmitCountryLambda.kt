/*
 * Passes owner.stateProducer a ShowNextRegistrationStep built from a PhoneConfirmSuccessEvent's
 * process and the loading context's phone.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.LoadingState
import ru.evtatia.sdk.auth.phone.enter.PhoneConfirmSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep

internal suspend fun EmitCountryLambda(
    owner: PhoneEnterReducer,
    state: PhoneEnterEvent,
    context: LoadingState,
) {
    owner.stateProducer(
        ShowNextRegistrationStep(
            process = (state as PhoneConfirmSuccessEvent).process,
            phone = context.phone,
        ),
    )
}
