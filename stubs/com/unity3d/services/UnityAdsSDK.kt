// Stand-in for the Unity Ads SDK's show entry (an ad network core, not rebuilt): showing a loaded
// ad starts and completes it at once; an ad not loaded, or already showing, fails.
package com.unity3d.services

import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.services.ads.UnityAdsImplementation

class UnityAdsSDK {
    fun show(placementId: String, options: UnityAdsShowOptions, listener: Listeners) {
        val adObject = UnityAdsImplementation.getInstance().loaded[options.objectId]
        when {
            adObject == null -> listener.onError(placementId, UnityAds.UnityAdsShowError.NOT_INITIALIZED, "No ad loaded")
            adObject.state.value == AdObjectState.EXPIRED ->
                listener.onError(placementId, UnityAds.UnityAdsShowError.EXPIRED, "Ad expired")
            adObject.state.value == AdObjectState.SHOWING ->
                listener.onError(placementId, UnityAds.UnityAdsShowError.ALREADY_SHOWING, "Ad is showing")
            else -> {
                adObject.state.value = AdObjectState.SHOWING
                listener.onStart(placementId)
                listener.onComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED)
                UnityAdsImplementation.getInstance().loaded.remove(adObject.opportunityId)
            }
        }
    }
}
