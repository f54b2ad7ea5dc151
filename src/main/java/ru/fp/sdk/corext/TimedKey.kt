/*
 * Defines a snapshot key whose equality and hash cover `level`, `priority`, `key`, `tag` and
 * `ttl`, with a creation time stamped when the object is built.
 */
package ru.fp.sdk.corext

import java.util.UUID

class TimedKey(
    val level: Int,
    val priority: Int,
    val key: String?,
    val tag: String?,
    val ttl: Long
) : CellSnapshot {
    /**
     * Left out of `equals` and `hashCode`, so keys built at different times with the same fields
     * compare equal.
     */
    override val createdAt: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedKey) return false
        
        if (ttl != other.ttl) return false
        if (level != other.level) return false
        if (key != other.key) return false
        if (tag != other.tag) return false
        if (priority != other.priority) return false
        
        return true
    }

    /**
     * Hashes the same five fields that `equals` compares, with null strings counted as 0, keeping
     * equal keys in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = ttl.hashCode()
        result = 31 * result + level
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        // Returns a new random UUID per call, so two equal keys print differently.
        return UUID.randomUUID().toString()
    }
}
