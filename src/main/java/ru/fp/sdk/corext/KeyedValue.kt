/*
 * Represents an event with a timestamp, key, data and flag. Equality and hash use all four fields,
 * and getLabel exposes data.
 */
package ru.fp.sdk.corext

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import java.util.UUID

class KeyedValue(@JvmField val timestamp: Long, @JvmField val key: String, @JvmField val data: String, @JvmField val flag: Boolean) : ExtendedEvent {
    override fun getTimestamp(): Long = timestamp
    override fun getLabel(): String = data
    override fun isEnabled(): Boolean = false
    override fun getKey(): String = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedValue) return false
        if (key != other.key) return false
        if (flag != other.flag) return false
        if (timestamp != other.timestamp) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode() * 31
        // The flag contributes 1 when true and 0 when false before the timestamp is mixed in.
        val flagHash = if (flag) 1 else 0
        result = a_2.d((result + flagHash) * 961, 31, timestamp)
        // data is added last with no further multiplier.
        return data.hashCode() + result
    }

    /**
     * Returns a new random UUID on each call, unrelated to the fields.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
