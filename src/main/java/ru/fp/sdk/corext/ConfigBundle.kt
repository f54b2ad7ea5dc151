/*
 * Groups two required JSON objects and one optional one, and compares and hashes them as a unit,
 * with a null extras hashing as 0.
 */
package ru.fp.sdk.corext

import java.util.UUID
import org.json.JSONObject

internal class ConfigBundle(
    val primary: JSONObject,
    val secondary: JSONObject,
    val extras: JSONObject?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigBundle) return false

        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    /**
     * Gives a fresh random UUID on each call instead of the JSON content.
     */
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
