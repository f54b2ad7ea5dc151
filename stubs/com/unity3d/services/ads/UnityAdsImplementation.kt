// Stand-in for the Unity Ads SDK's ad engine (an ad network core, not rebuilt): loading a placement
// gives a local ad object at once; no ad server is asked.
package com.unity3d.services.ads

import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.InternalLoadListener
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class UnityAdsImplementation private constructor() {
    /** Loaded ads by their opportunity id, until shown. */
    internal val loaded = ConcurrentHashMap<String, AdObject>()

    fun load(placementId: String, options: UnityAdsLoadOptions, listener: InternalLoadListener) {
        if (placementId.isBlank()) {
            listener.onAdLoadFail(UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_INVALID_ARGUMENT.number, "Placement id is empty"))
            return
        }
        val adObject = AdObject(opportunityId = options.objectId ?: UUID.randomUUID().toString(), placementId = placementId)
        loaded[adObject.opportunityId] = adObject
        listener.onAdLoaded(adObject)
    }

    companion object {
        private val instance = UnityAdsImplementation()

        @JvmStatic
        fun getInstance() = instance
    }
}
