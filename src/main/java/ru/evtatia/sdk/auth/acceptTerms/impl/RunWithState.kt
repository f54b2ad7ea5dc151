/*
 * Passes the holder's current AcceptTerms state to the feature's state handler.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.march.StateHolder

suspend fun AcceptTermsFeature.runWithState(holder: StateHolder<AcceptTerms>) =
    stateHandler(holder.getValue())
