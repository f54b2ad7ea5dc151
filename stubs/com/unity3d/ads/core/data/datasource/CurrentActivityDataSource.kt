// Stand-in for the Unity Ads SDK's tracker of the app's current activity (an ad network core).
package com.unity3d.ads.core.data.datasource

import android.app.Activity

interface CurrentActivityDataSource {
    val currentActivity: Activity?
}
