/*
 * Passes owner.stateProducer a ShowNextRegistrationStep from a RegistrationPhoneSetSuccessEvent's
 * process and the loading context's phone, the same step EmitCountryLambda builds from a confirm
 * event.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.LoadingState
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.RegistrationPhoneSetSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep

internal suspend fun EmitPhoneLambda(
    owner: PhoneEnterReducer,
    state: PhoneEnterEvent,
    context: LoadingState,
) {
    owner.stateProducer(
        ShowNextRegistrationStep(
            process = (state as RegistrationPhoneSetSuccessEvent).process,
            phone = context.phone,
        ),
    )
}
