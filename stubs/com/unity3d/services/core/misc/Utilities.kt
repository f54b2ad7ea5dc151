// Stand-in for the Unity Ads SDK's misc helpers (an ad network core): customer callbacks run
// guarded.
package com.unity3d.services.core.misc

object Utilities {
    @JvmStatic
    fun wrapCustomerListener(block: () -> Unit) {
        runCatching(block).exceptionOrNull()?.let { android.util.Log.w("UnityAds", "listener failed", it) }
    }
}
