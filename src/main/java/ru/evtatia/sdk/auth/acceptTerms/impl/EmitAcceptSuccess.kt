/*
 * Turns an AcceptSuccess event into an AcceptedProcess effect on the feature's emitter; the cast
 * throws for any other event type.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent
import ru.evtatia.sdk.auth.acceptTerms.AcceptSuccess
import ru.evtatia.sdk.auth.acceptTerms.AcceptedProcess

suspend fun AcceptTermsFeature.emitAcceptSuccess(event: AcceptTermsEvent) =
    effectEmitter(AcceptedProcess((event as AcceptSuccess).process))
