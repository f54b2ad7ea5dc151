package com.yandex.mobile.ads.common

/**
 * The format of the ad.
 */
enum class AdType {

    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN_AD,
    RETAIL_MEDIA
}
