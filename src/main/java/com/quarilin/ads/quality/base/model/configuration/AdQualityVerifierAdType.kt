package com.quarilin.ads.quality.base.model.configuration

/**
 * Ad types known to the ad quality verifier
 */
enum class AdQualityVerifierAdType {
    /** Banner ad type */
    BANNER,

    /** Interstitial ad type */
    INTERSTITIAL,

    /** Rewarded ad type */
    REWARDED,

    /** Native ad type */
    NATIVE;
}
