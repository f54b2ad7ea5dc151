/*
 * Wraps a list together with its creation time. Equality and hash come from the list alone.
 */
package ru.fp.sdk.corext

import java.util.ArrayList
import java.util.UUID

class TimedList(val items: ArrayList<*>) : Timestamped {
    /**
     * Not part of equals, so two wrappers with equal elements are equal whatever their creation
     * times.
     */
    val createdAt = System.currentTimeMillis()

    override fun getTimestamp(): Long = createdAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedList) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
