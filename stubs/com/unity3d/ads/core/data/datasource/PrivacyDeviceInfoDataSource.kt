// Stand-in for the Unity Ads SDK's privacy device-info source (an ad network core): warming it
// reads the device's locale and time zone once.
package com.unity3d.ads.core.data.datasource

import java.util.Locale
import java.util.TimeZone

class PrivacyDeviceInfoDataSource {
    @Volatile
    var deviceInfo: Map<String, String>? = null
        private set

    fun warmUp() {
        deviceInfo = mapOf("locale" to Locale.getDefault().toLanguageTag(), "timeZone" to TimeZone.getDefault().id)
    }
}
