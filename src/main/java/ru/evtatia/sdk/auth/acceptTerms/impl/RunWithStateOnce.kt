/*
 * Reads the holder's AcceptTerms value and hands it to stateHandler.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.march.StateHolder

suspend fun AcceptTermsFeature.runWithStateOnce(holder: StateHolder<AcceptTerms>) =
    stateHandler(holder.getValue())
