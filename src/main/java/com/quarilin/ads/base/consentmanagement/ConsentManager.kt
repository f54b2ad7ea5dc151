/*
 * Public entry point that forwards consent-form presentation, consent reset and debug parameters
 * to a CmpWrapper, by default the shared instance from CmpWrapperProvider, so separate managers
 * share one presenter.
 */
package com.quarilin.ads.base.consentmanagement

import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult

class ConsentManager(
    private val cmpWrapper: CmpWrapper = CmpWrapperProvider.wrapper
) {
    suspend fun presentConsentFormIfRequired(context: Context): CmpPresentationResult =
        cmpWrapper.requestCmpConsentIfRequired(context)

    suspend fun resetConsentStatus(context: Context) =
        cmpWrapper.reset(context)

    suspend fun setDebugParameters(parameters: CmpDebugParameters) =
        cmpWrapper.setDebugParameters(parameters)
}
