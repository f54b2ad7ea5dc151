/*
 * Emits ConfirmPhoneCallSuccess through the reducer's showEffect and yields no follow-up action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect

internal class ConfirmSuccessEffect(private val reducer: PhoneCallReducer) : suspend () -> Unit {
    override suspend operator fun invoke() = reducer.showEffect(Effect.ConfirmPhoneCallSuccess)
}
