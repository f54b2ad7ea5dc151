/*
 * Holds one age gate event (an id, two event numbers and optional error fields) and converts it to
 * and from org.json objects. The JSON constructor and toJson carry every field except errorDetail,
 * so an event read from JSON always has a null errorDetail. Equality and hashing compare all six
 * fields, including the id, which defaults to a random UUID.
 */
package games.my.mrgs.age.gate.internal

import java.util.UUID

import org.json.JSONObject

public open class AgeGateEvent(
    val id: String = UUID.randomUUID().toString(),
    val eventId: Int,
    val eventNumber: Int,
    val errorCode: Int? = null,
    val errorText: String? = null,
    val errorDetail: String? = null,

    ) {

    /**
     * getString and getInt throw JSONException when id, eventId or eventNumber is missing. The
     * error fields become null only when their key is absent.
     */
    internal constructor(json: JSONObject) : this(
        id = json.getString("id"),
        eventId = json.getInt("eventId"),
        eventNumber = json.getInt("eventNumber"),
        errorCode = if (json.has("errorCode")) json.optInt("errorCode") else null,
        errorText = if (json.has("errorText")) json.optString("errorText") else null,
        errorDetail = null,
    )

    internal fun toJson(): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("eventId", eventId)
            put("eventNumber", eventNumber)
            putOpt("errorCode", errorCode)
            putOpt("errorText", errorText)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass of this open class never equals a
        // plain AgeGateEvent, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as AgeGateEvent

        if (eventId != other.eventId) return false
        if (eventNumber != other.eventNumber) return false
        if (errorCode != other.errorCode) return false
        if (id != other.id) return false
        if (errorDetail != other.errorDetail) return false
        if (errorText != other.errorText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId
        result = 31 * result + eventNumber
        result = 31 * result + (errorCode ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (errorDetail?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        return result
    }


}
