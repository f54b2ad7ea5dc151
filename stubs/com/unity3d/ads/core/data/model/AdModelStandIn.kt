// Stand-in for the Unity Ads SDK's ad model (an ad network core, not rebuilt): the loaded ad object,
// its state, the show callbacks and the internal load and show configurations.
package com.unity3d.ads.core.data.model

import android.app.Activity
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.adplayer.AdPlayer
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

enum class AdObjectState { LOADED, SHOWING, EXPIRED }

class AdObject(
    val opportunityId: String,
    val placementId: String,
    val adPlayer: AdPlayer? = null,
    val webViewLessLoadingRequiredData: Any? = null,
) {
    val state = MutableStateFlow(AdObjectState.LOADED)
    var showConfiguration: ShowConfiguration? = null
    var playerServerId: String? = null
    var activity: WeakReference<Activity>? = null
}

interface Listeners {
    fun onStart(placementId: String)
    fun onComplete(placementId: String, state: com.unity3d.ads.UnityAds.UnityAdsShowCompletionState)
    fun onError(placementId: String, showError: com.unity3d.ads.UnityAds.UnityAdsShowError, message: String)
    fun onClick(placementId: String)
    fun onLeftApplication(placementId: String)
    fun onRewarded(placementId: String)
}

class LoadConfigurationInternal(
    val placementId: String,
    val objectId: String?,
    val legacyMediationProperties: Map<String, Any>?,
    val legacyMediationParams: Map<String, Any>?,
    val extras: Map<String, Any>,
    val loadAdType: LoadAdType,
)

class ShowConfigurationInternal(val customRewardString: String?, val extras: Map<String, Any>)
