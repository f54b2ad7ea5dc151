package com.eltenix.analytics.internal.backend

import org.json.JSONObject

/** The SDK and app versions a remote-config request reports. */
internal data class Versions(val sdkVersion: String, val appVersion: String) {
    fun getJson(): String = JSONObject().put("sdkVersion", sdkVersion).put("appVersion", appVersion).toString()
}
