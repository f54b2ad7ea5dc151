/*
 * JsonParser turns backend JSON answers into the repository's result types. Each public method
 * runs its reader through parse, which builds a JSONObject and, on any exception, logs the raw
 * text and returns that endpoint's error value. Fields read with the long and double helpers
 * become null when absent or JSON null, while optLong fields default to 0. Nested sections are
 * serialized again and handed to the fromJson factories of UserProperties, RemoteParameters and
 * DefaultParameters.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.backend.BackendConfig
import com.eltenix.analytics.internal.backend.ConfigErr
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment
import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONObject

/** Reads the backend's answers; malformed JSON gives the endpoint's error value. */
internal interface IJsonParser {
    fun parseBackendUserData(json: String): BackendUserData
    fun parseConfig(json: String): BackendConfig
    fun parseRemoteConfig(json: String): RemoteConfigSealedClass
    fun parseAbTestOffer(json: String): AbTestOffer
}

internal class JsonParser : IJsonParser {

    /**
     * This catches Exception, not only JSONException, so a missing required key or a wrong type
     * inside read also yields orElse. For example, "[]" fails in the JSONObject constructor and
     * returns the fallback.
     */
    private fun <T> parse(json: String, orElse: T, read: (JSONObject) -> T): T = try {
        read(JSONObject(json))
    } catch (e: Exception) {
        Logger.error("[Backend Module] Can't parse the answer [$json]", e)
        orElse
    }

    /**
     * isNull is true for both an absent key and a JSON null, so either one gives null. A
     * non-numeric string still throws from getLong, and parse catches it.
     */
    private fun JSONObject.long(key: String): Long? = if (isNull(key)) null else getLong(key)
    private fun JSONObject.double(key: String): Double? = if (isNull(key)) null else getDouble(key)

    /**
     * Values stay as org.json types, so nested objects remain JSONObject and nulls remain
     * JSONObject.NULL.
     */
    private fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith { get(it) }

    /**
     * A missing array gives an empty list, and an element that is not an object throws.
     */
    private fun <T> JSONArray?.mapObjects(read: (JSONObject) -> T): List<T> =
        if (this == null) emptyList() else (0 until length()).map { read(getJSONObject(it)) }

    /**
     * The subscription* JSON keys feed the sbs* fields. takeUnless drops optString's result when
     * firstVersion is absent or null.
     */
    private fun userData(json: JSONObject) = UserData(
        created = json.long("created"),
        isNewUser = if (json.isNull("isNewUser")) null else json.getBoolean("isNewUser"),
        firstVersion = json.optString("firstVersion").takeUnless { json.isNull("firstVersion") },
        payingCapacity = json.long("payingCapacity"),
        paymentsCount = json.long("paymentsCount"),
        paymentsSum = json.double("paymentsSum"),
        sbsPaymentsCount = json.long("subscriptionPaymentsCount"),
        sbsPaymentsSum = json.double("subscriptionPaymentsSum"),
        sbsStatus = json.long("subscriptionStatus"),
        channel = json.long("channel"),
        campaign = json.long("campaign"),
    )

    override fun parseBackendUserData(json: String): BackendUserData = parse(json, BackendUserDataError) {
        // A retryAfter key wins over any user fields in the same answer, so {"retryAfter":30}
        // gives BackendUserDataRetry(30).
        if (it.has("retryAfter")) BackendUserDataRetry(it.getLong("retryAfter")) else userData(it)
    }

    override fun parseConfig(json: String): BackendConfig = parse(json, ConfigErr) { BackendConfig(it.toMap()) }

    override fun parseRemoteConfig(json: String): RemoteConfigSealedClass = parse(json, RemoteConfigErr) { root ->
        RemoteConfig().apply {
            // optLong gives 0 for a missing version, unlike the nullable user fields.
            remoteVersion = root.optLong("remoteVersion")
            experimentsVersion = root.optLong("experimentsVersion")
            userProperties = root.optJSONObject("userProperties")?.let { UserProperties.fromJson(it.toString()) }
            // Every experiment needs experimentId; one without it makes the whole answer
            // RemoteConfigErr.
            abExperiments = root.optJSONArray("experiments").mapObjects {
                AbTestsExperiment(
                    experimentId = it.getLong("experimentId"),
                    creationDate = it.optLong("creationDate"),
                    updateDate = it.optLong("updateDate"),
                    completionDate = it.optLong("completionDate"),
                    isTesting = it.optBoolean("isTesting"),
                    parameters = it.optJSONObject("parameters")?.toMap() ?: emptyMap(),
                )
            }
            // A missing identifications section falls back to an empty object, so all three ids
            // become null instead of failing.
            val ids = root.optJSONObject("identifications") ?: JSONObject()
            summaryBackendData = SummaryBackendData(
                UserIdentifications(ids.long("eltenixId"), ids.long("crossPlatformEltenixId"), ids.long("eltenixIdTimestamp")),
                userData(root.optJSONObject("userData") ?: JSONObject()),
            )
            // An absent section is passed as "{}", so fromJson always gets object text.
            remoteParameters = RemoteParameters.fromJson(root.optJSONObject("remoteParameters")?.toString() ?: "{}")
            defaultParameters = DefaultParameters.fromJson(root.optJSONObject("defaultParameters")?.toString() ?: "{}")
        }
    }

    override fun parseAbTestOffer(json: String): AbTestOffer = parse(json, OfferErr) { root ->
        InvolvedExperiments().apply {
            involvedExperiments = root.optJSONArray("involvedExperiments").mapObjects {
                // group is null when absent or JSON null; experimentId is required, as above.
                InvolvedExperiment(it.getLong("experimentId"), it.optString("group").takeUnless { _ -> it.isNull("group") })
            }
        }
    }
}
