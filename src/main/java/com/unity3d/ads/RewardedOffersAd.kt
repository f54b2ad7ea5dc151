/*
 * Wraps a loaded rewarded-offers AdObject in a public API for loading it, showing it and hearing
 * that it has expired. The static load starts an SDK load on a coroutine scope taken from the
 * registry. On success it hands the caller a new instance built around the returned AdObject. From
 * construction, each instance watches its AdObject's state for expiry. show launches on a separate
 * scope, records the show configuration and activity on the shared AdObject, then forwards the
 * SDK's show callbacks as this instance's listener events, with mapped finish states and error
 * codes. Apart from the constructor arguments, services are looked up from the ServiceProvider
 * registry at call time.
 */
package com.unity3d.ads

import android.content.Context
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.misc.Utilities
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Holds the AdObject shared with the SDK. show writes showConfiguration, playerServerId and
 * activity onto that same object.
 */
@UnityAdsExperimental
class RewardedOffersAd(
    internal val adObject: AdObject,
    internal val safeCallbackInvoke: SafeCallbackInvoke
) {
    companion object {
        /**
         * Returns at once, and the result reaches the listener later from the load scope. On
         * failure or a thrown exception it gets null and an error. On success it gets a new
         * instance and a null error.
         */
        @JvmStatic
        fun load(
            configuration: LoadConfiguration,
            listener: LoadListener<RewardedOffersAd>
        ) {
            // The load runs on the registry's "load_scope" scope, so its lifetime follows that
            // scope, not the caller.
            val loadScope = ServiceProvider.getRegistry()
                .resolveService(ServiceKey("load_scope", CoroutineScope::class)) as CoroutineScope
            loadScope.launch {
                try {
                    UnityAdsImplementation.getInstance()
                        .load(
                            configuration.placementId,
                            UnityAdsLoadOptions().apply {
                                // Each call gets a fresh random id, so two loads of the same
                                // placement carry distinct object ids. The internal configuration
                                // below still leaves its own objectId null.
                                objectId = UUID.randomUUID().toString()
                                // loadAdType marks this as a rewarded-offers load. toMap copies
                                // the extras, so later edits to configuration.extras do not reach
                                // this load.
                                loadConfiguration = LoadConfigurationInternal(
                                    placementId = configuration.placementId,
                                    objectId = null,
                                    legacyMediationProperties = null,
                                    legacyMediationParams = null,
                                    extras = configuration.extras.toMap(),
                                    loadAdType = LoadAdType.REWARDED_OFFERS
                                )
                            },
                            object : InternalLoadListener {
                                // A failure reports no ad, only the error.
                                override fun onAdLoadFail(adError: UnityAdsError) {
                                    listener.onAdLoaded(null, adError)
                                }

                                // Each successful load builds a new wrapper, and its
                                // SafeCallbackInvoke is resolved at this point, when the load
                                // completes.
                                override fun onAdLoaded(adObject: AdObject) {
                                    listener.onAdLoaded(
                                        RewardedOffersAd(
                                            adObject = adObject,
                                            safeCallbackInvoke = ServiceProvider.getRegistry().resolveService(
                                                ServiceKey(instanceClass = SafeCallbackInvoke::class)
                                            ) as SafeCallbackInvoke
                                        ),
                                        null
                                    )
                                }
                            }
                        )
                } catch (exception: Throwable) {
                    // Anything thrown inside the try, such as by getInstance or load, is reported
                    // as PUBLIC_ERROR_CODE_INIT_UNKNOWN with the exception's message. The listener
                    // call goes through Utilities.wrapCustomerListener.
                    Utilities.wrapCustomerListener {
                        listener.onAdLoaded(
                            null,
                            UnityAdsError(
                                PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number,
                                "Unity Ads SDK load failed due to unexpected error: ${exception.message}"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Offer expired listener to inform customer an offer has expired.
     */
    var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    /**
     * Expiry watching starts as soon as the instance exists. If the ad player or its scope is
     * null, nothing is launched and onAdExpired never fires. The collection lasts as long as the
     * player's scope.
     */
    init {
        adObject.adPlayer?.scope?.launch {
            // Only EXPIRED states pass the filter, and each such emission calls the listener.
            // onAdExpired is read when the emission arrives, so it may be set after construction.
            adObject.state.filter { currentState -> currentState == AdObjectState.EXPIRED }
                .collect {
                    // The expiry callback runs through safeCallbackInvoke, unlike the show
                    // callbacks below.
                    safeCallbackInvoke.invoke {
                        onAdExpired?.onAdExpired(this@RewardedOffersAd)
                    }
                }
        }
    }

    /**
     * Show a rewarded-offer ad.
     *
     * @param [context]: Context The context for showing the ad.
     * @param [configuration]: ShowConfiguration? The configuration for showing the ad.
     * @param [listener]: RewardedOffersShowListener? The listener for showing the ad.
     */
    fun show(
        context: Context?,
        configuration: ShowConfiguration? = null,
        listener: RewardedOffersShowListener? = null,
    ) {
        // show returns immediately. All the work, including the SDK call, runs on the "show_scope"
        // scope, so listener events arrive later.
        val showScope = ServiceProvider.getRegistry()
            .resolveService(ServiceKey("show_scope", CoroutineScope::class)) as CoroutineScope
        showScope.launch {
            val showOptions = UnityAdsShowOptions().apply {
                // The show is tied to the loaded object by converting the object's opportunityId
                // into a UUID string.
                objectId = adObject.opportunityId.toUUID().toString()
                // With a null configuration, the reward string is null and the extras are empty.
                showConfiguration = ShowConfigurationInternal(
                    customRewardString = configuration?.customRewardString,
                    extras = configuration?.extras ?: emptyMap()
                )
                // These two writes go to the outer adObject, not to the options being built. The
                // shared AdObject therefore records the public configuration, and the reward
                // string as playerServerId.
                adObject.showConfiguration = configuration
                adObject.playerServerId = configuration?.customRewardString
            }
            val currentActivityDataSource = ServiceProvider.getRegistry()
                .resolveService(ServiceKey(instanceClass = CurrentActivityDataSource::class)) as CurrentActivityDataSource
            val sendDiagnosticEvent = ServiceProvider.getRegistry()
                .resolveService(ServiceKey(instanceClass = SendDiagnosticEvent::class)) as SendDiagnosticEvent
            val sessionRepository = ServiceProvider.getRegistry()
                .resolveService(ServiceKey(instanceClass = SessionRepository::class)) as SessionRepository
            val currentActivity = currentActivityDataSource.currentActivity
            // Extras are committed before the activity is resolved. Both steps use the activity
            // the data source held at this moment.
            commitExtras(context, currentActivity, configuration)
            val activity = resolveEffectiveActivity(
                context,
                currentActivity,
                adObject,
                sendDiagnosticEvent,
                sessionRepository
            )
            // The activity is held weakly so the ad object does not keep it alive. A null result
            // stores null.
            adObject.activity = activity?.let { WeakReference(it) }
            UnityAdsSDK().show(
                adObject.placementId,
                showOptions,
                object : Listeners {
                    // Start, click, completion and error events go straight to the optional
                    // listener, without safeCallbackInvoke. A null listener drops them all.
                    override fun onStart(placementId: String) {
                        listener?.onStarted(this@RewardedOffersAd)
                    }

                    override fun onComplete(
                        placementId: String,
                        state: UnityAds.UnityAdsShowCompletionState
                    ) {
                        // The mapping is exhaustive over the two completion states. For example,
                        // SKIPPED becomes ShowFinishState.SKIPPED.
                        val finishState = when (state) {
                            UnityAds.UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
                            UnityAds.UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
                        }
                        listener?.onCompleted(this@RewardedOffersAd, finishState)
                    }

                    override fun onError(
                        placementId: String,
                        showError: UnityAds.UnityAdsShowError,
                        message: String
                    ) {
                        // Three SDK errors map to their own public codes, and every other error
                        // becomes PUBLIC_ERROR_CODE_SHOW_INTERNAL. For example, TIMEOUT yields
                        // PUBLIC_ERROR_CODE_TIMEOUT, whose number goes into the UnityAdsError.
                        val errorCode = when (showError) {
                            UnityAds.UnityAdsShowError.TIMEOUT -> {
                                PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                            }

                            UnityAds.UnityAdsShowError.EXPIRED -> {
                                PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
                            }

                            UnityAds.UnityAdsShowError.ALREADY_SHOWING -> {
                                PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                            }

                            else -> {
                                PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                            }
                        }
                        // The message is derived from the mapped code. The SDK's own message
                        // argument is not passed on.
                        var errorMessage = getShowErrorMsg(errorCode)
                        listener?.onFailed(
                            this@RewardedOffersAd, UnityAdsError(
                                errorCode.number,
                                errorMessage
                            )
                        )
                    }

                    override fun onClick(placementId: String) {
                        listener?.onClicked(this@RewardedOffersAd)
                    }

                    override fun onLeftApplication(placementId: String) {
                        /* No-op; API requirement */
                    }

                    override fun onRewarded(placementId: String) {
                        /* No-op; API requirement */
                    }
                }
            )
        }
    }
}
