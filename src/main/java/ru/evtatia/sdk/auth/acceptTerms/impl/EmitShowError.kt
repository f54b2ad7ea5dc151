/*
 * Maps a Fail event to a ShowError effect carrying its failure and emits it; the event must be a
 * Fail.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent
import ru.evtatia.sdk.auth.acceptTerms.Fail
import ru.evtatia.sdk.auth.acceptTerms.ShowError

suspend fun AcceptTermsFeature.emitShowError(event: AcceptTermsEvent) =
    effectEmitter(ShowError((event as Fail).failure))
