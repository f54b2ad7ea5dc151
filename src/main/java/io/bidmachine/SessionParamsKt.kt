/*
 * Maps each AdsType to a fixed integer id from 0 to 3.
 */
package io.bidmachine

internal fun AdsType.getAdsTypeId(): Int {
    return when (this) {
        AdsType.Banner -> 0
        AdsType.Interstitial -> 1
        AdsType.Rewarded -> 2
        AdsType.Native -> 3
    }
}
