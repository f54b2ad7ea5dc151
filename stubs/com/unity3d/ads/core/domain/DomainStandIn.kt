// Stand-in for the Unity Ads SDK's internal use cases (an ad network core): the load callback,
// the guarded customer callback and the diagnostic event sender.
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

fun interface SendDiagnosticEvent {
    operator fun invoke(
        event: String,
        value: Double?,
        tags: Map<String, String>?,
        adObject: AdObject?,
    )

    operator fun invoke(event: String, tags: Map<String, String>? = null, adObject: AdObject? = null) =
        invoke(event, null, tags, adObject)
}
