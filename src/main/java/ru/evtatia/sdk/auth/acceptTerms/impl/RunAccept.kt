/*
 * Runs the feature's retrying processor on an Accept event's process id and returns the resulting
 * event.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.acceptTerms.Accept
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent

suspend fun AcceptTermsFeature.runAccept(event: AcceptTermsEvent) =
    processor.acceptWithRetry((event as Accept).processId)
