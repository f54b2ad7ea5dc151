/*
 * Wraps a string-keyed parameter map and converts it to and from JSON text with org.json. Parsing
 * copies only top-level keys, so nested values stay as the JSONObject or JSONArray instances that
 * org.json returns.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class RemoteParameters constructor(var parameters: Map<String, Any> = mapOf()) {

    override fun toString(): String {
        val jsonObject = JSONObject()
        for (entry in this.parameters) {
            // Map keys are unique, so each key is accumulated exactly once.
            jsonObject.accumulate(entry.key, entry.value)
        }
        return jsonObject.toString()
    }

    companion object {
        /**
         * On malformed JSON the parse error is logged and the returned instance keeps its empty
         * default map, so callers get no exception.
         */
        fun fromJson(remote: String): RemoteParameters {
            val result = RemoteParameters()

            try {
                val map: MutableMap<String, Any> = mutableMapOf()
                val jsonObject = JSONObject(remote)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.get(key)
                    map[key] = value
                }
                result.parameters = map as Map<String, Any>
            } catch (e: JSONException) {
                Logger.error("When trying to get json string from \n\t[RemoteParameters] class\nan Error has occurred:", e)
            }
            return result
        }
    }
}
