/*
 * Holds an entry made of kind, code, name, value and priority, stamped with its creation time and
 * compared by those five fields.
 */
package ru.fp.sdk.corext

import app.spay.BaseCollector
import java.util.UUID

class ExpiringEntry(val kind: Int, val code: Int, val name: String?, val value: String?, val priority: Int) : CellSnapshot {
    /**
     * Set at construction and left out of equals and hashCode, so entries built at different times
     * with equal fields are equal and hash alike.
     */
    val createdAt = System.currentTimeMillis()

    override fun getTimestamp(): Long = createdAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpiringEntry) return false
        if (kind != other.kind) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (priority != other.priority) return false
        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode() * 31
        result = BaseCollector.combineHash(code, result)
        result = (result + (name?.hashCode() ?: 0)) * 31
        result = (result + (value?.hashCode() ?: 0)) * 31
        return priority.hashCode() + result
    }

    /**
     * Returns a new random UUID on each call, unrelated to the fields.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
