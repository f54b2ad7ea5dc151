/*
 * Holds default parameter values and converts them to and from a JSON object string.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class DefaultParameters(
    var defaults: Map<String, Any> = emptyMap()
) {
    override fun toString(): String {
        val json = JSONObject()
        defaults.forEach {
            // Map keys are unique, so accumulate just stores each value once.
            json.accumulate(it.key, it.value)
        }
        return json.toString()
    }

    companion object {
        fun fromJson(remote: String): DefaultParameters {
            val defaultParameters = DefaultParameters()
            try {
                val map = mutableMapOf<String, Any>()
                // Malformed input throws JSONException here, which is logged and yields an
                // instance with empty defaults.
                val json = JSONObject(remote)
                json.keys().forEach { key ->
                   map[key] = json[key]
                }

                // Assigned only after all keys copy, so a failure never leaves a partial map.
                defaultParameters.defaults = map
            } catch (e: JSONException) {
                Logger.error("When trying to get json string from \n\t[DefaultParameters] class\nan Error has occurred:",e)
            }
            return defaultParameters
        }
    }
}
