// Stand-in for the Unity Ads SDK's internal use cases (an ad network core): the load callback,
// the guarded customer callback, the diagnostic event sender and the signal warm-up.
package com.unity3d.ads.core.domain

import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.core.data.model.AdObject

interface InternalLoadListener {
    fun onAdLoadFail(adError: UnityAdsError)
    fun onAdLoaded(adObject: AdObject)
}

/** Runs a customer callback, keeping its exceptions away from the SDK. */
class SafeCallbackInvoke {
    operator fun invoke(block: () -> Unit) {
        runCatching(block).exceptionOrNull()?.let { android.util.Log.w("UnityAds", "listener failed", it) }
    }
}

interface SendDiagnosticEvent {
    operator fun invoke(
        event: String,
        value: Double? = null,
        tags: Map<String, String>? = null,
        adObject: AdObject? = null,
    )
}

/** Warms the signals that the SDK sends before it is initialized. */
fun interface WarmNonInitSignals {
    operator fun invoke()
}
