// Stand-in for the Unity Ads SDK's public API types (an ad network core, not rebuilt): the load and
// show configurations, listeners and errors that RewardedOffersAd names, with plain behaviour.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode

annotation class UnityAdsExperimental

class LoadConfiguration(val placementId: String, val extras: Map<String, Any> = emptyMap())

class ShowConfiguration(val customRewardString: String? = null, val extras: Map<String, Any>? = null)

fun interface LoadListener<T> {
    fun onAdLoaded(ad: T?, error: UnityAdsError?)
}

fun interface AdExpiredListener<T> {
    fun onAdExpired(ad: T)
}

interface RewardedOffersShowListener {
    fun onStarted(ad: RewardedOffersAd)
    fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState)
    fun onFailed(ad: RewardedOffersAd, error: UnityAdsError)
    fun onClicked(ad: RewardedOffersAd)
}

enum class ShowFinishState { COMPLETED, SKIPPED }

class UnityAdsError(val code: Int, val message: String)

object UnityAds {
    enum class UnityAdsShowCompletionState { COMPLETED, SKIPPED }
    enum class UnityAdsShowError { NOT_INITIALIZED, INVALID_ARGUMENT, INTERNAL_ERROR, TIMEOUT, EXPIRED, ALREADY_SHOWING }
}

class UnityAdsLoadOptions {
    var objectId: String? = null
    var loadConfiguration: LoadConfigurationInternal? = null
}

class UnityAdsShowOptions {
    var objectId: String? = null
    var showConfiguration: ShowConfigurationInternal? = null
}

internal fun getShowErrorMsg(code: PublicErrorCode): String = "Unity Ads show failed: ${code.name}"

/** The stand-in keeps the show extras on nothing but the ad object. */
internal fun commitExtras(context: Context?, currentActivity: Activity?, configuration: ShowConfiguration?) = Unit

/** The given context when it is an activity, else the SDK's current activity. */
internal fun resolveEffectiveActivity(
    context: Context?, currentActivity: Activity?, adObject: AdObject,
    sendDiagnosticEvent: SendDiagnosticEvent, sessionRepository: SessionRepository
): Activity? = context as? Activity ?: currentActivity
