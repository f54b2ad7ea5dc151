/*
 * Serializes a user's locale, level and OS version into a JSON object string.
 */
package com.eltenix.analytics.internal.backend

import org.json.JSONObject

internal data class BackendUserCard(
    val locale: String,
    var levelId: Int,
    val osVersion: String
) {
    fun getJson(): String {
        val json = JSONObject()
        // Keys never repeat here, so accumulate just stores each value once.
        json.accumulate("locale", locale)
        json.accumulate("levelId", levelId)
        json.accumulate("osVersion", osVersion)
        return json.toString()
    }
}
