/*
 * Combines SDK versions and the user card into one JSON request body.
 */
package com.eltenix.analytics.internal.backend

import org.json.JSONObject

internal data class RemoteConfigRequestData(
    val sdkBody: Versions,
    val userCard: BackendUserCard
) {
    fun getJson(): String {
        val json = JSONObject()
        // Reparsing nests each part as an object rather than a quoted string.
        json.accumulate("sdkBody", JSONObject(sdkBody.getJson()))
        json.accumulate("userCard", JSONObject(userCard.getJson()))

        return json.toString()
    }
}
