/*
 * Fetches a project's compliance information over HTTP on the IO dispatcher. complianceInfo builds
 * the query URL from the host config and runs the call with the given client. On a successful
 * status it wraps the server's nested response object in ComplianceInfo; on any other status it
 * logs and returns null.
 */
package games.my.mrgs.gdpr.internal

import android.util.Log
import fingerprint.collect.HostConfig

import games.my.mrgs.internal.api.HttpCall
import games.my.mrgs.internal.api.RequestBuilder
import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal class Api(
    private val info: HostConfig,
    private val client: RequestIdGeneratorSnapshot,
) {
    suspend fun complianceInfo(
        projectId: String,
        gdprHash: String?,
        isLongRequest: Boolean,
    ): ComplianceInfo? = withContext(Dispatchers.IO) {
        val urlBuilder = StringBuilder()
            .append(info.hostUrl())
            .append("pub/projectComplianceInfo.php")
            .append("?appId=").append(projectId)
        // A null or empty hash is left out, so the URL ends at the appId parameter.
        if (!gdprHash.isNullOrEmpty()) {
            urlBuilder.append("&gdprHash=").append(gdprHash)
        }
        val url = urlBuilder.toString()
        val response = HttpCall(client, RequestBuilder().apply { url(url) }.build()).execute()
        if (response.isSuccessful()) {
            val json = JSONObject(response.body)
            // Copies the top-level server time into the nested object, where optLong gives 0 if it
            // is absent; a missing response key throws JSONException instead of returning null.
            return@withContext ComplianceInfo(json.getJSONObject("response").apply {
                put("serverTimeUnix", json.optLong("serverTimeUnix"))
            })
        }
        Log.e("MRGSGDPR", "Couldn't get success response: ${response.code} ${response.message} ${response.body}")
        null
    }
}
