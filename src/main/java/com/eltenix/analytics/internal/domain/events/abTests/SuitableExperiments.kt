/*
 * Wraps a list of experiment ids and writes it as a JSON object with one array, for example [1, 2]
 * gives {"suitableExperiments":[1,2]}, and an empty list gives an empty array.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal data class SuitableExperiments(
    var suitableExperiments: List<Long>,
) {

    fun getJson(): String {
        //{"suitableExperiments":[1,2]}
        return try {
            JSONArray()
                .apply {
                    suitableExperiments.forEach { put(it) }
                }
                .let { array ->
                    JSONObject()
                        .accumulate("suitableExperiments", array)
                        .toString()
                }
        } catch (e: JSONException) {
            // On a JSONException the error is logged and "{}" is returned instead.
            Logger.error("suitableExperiments", e)
            "{}"
        }
    }
}
