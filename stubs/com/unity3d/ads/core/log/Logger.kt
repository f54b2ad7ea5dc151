// Stand-in for the Unity Ads SDK's logger (an ad network core): lines go to android.util.Log.
package com.unity3d.ads.core.log

interface Logger {
    fun error(message: String, throwable: Throwable? = null) {
        android.util.Log.e("UnityAds", message, throwable)
    }
}
