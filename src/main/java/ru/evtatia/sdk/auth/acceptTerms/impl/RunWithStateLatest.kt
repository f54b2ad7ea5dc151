/*
 * Calls the feature's stateHandler with the value the holder currently returns.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.march.StateHolder

suspend fun AcceptTermsFeature.runWithStateLatest(holder: StateHolder<AcceptTerms>) =
    stateHandler(holder.getValue())
