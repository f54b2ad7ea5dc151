/*
 * Parses a JSON string into a UserProperties that holds only the optional country. fromJson
 * returns null in two cases: when the text is not valid JSON, after logging the error, and when
 * "country" is absent or JSON null.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal data class UserProperties(
    var country: String? = null,
) {
    companion object {
        fun fromJson(json: String): UserProperties? {
            return try {
                val jsonObject = JSONObject(json)

                if (!jsonObject.isNull("country")) {
                    UserProperties(
                        country = jsonObject.getString("country"),
                    )
                } else {
                    null
                }
            } catch (ex: JSONException) {
                Logger.error("When trying to get json string from \n\t[$json] object\nan Error has occurred:", ex)
                null
            }
        }
    }
}
