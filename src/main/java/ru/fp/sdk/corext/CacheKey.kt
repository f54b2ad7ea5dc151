/*
 * Key pairing a LogLevel with a string: two keys are equal when both kind and value match, and
 * hashCode mixes the same two fields so it agrees with equals.
 */
package ru.fp.sdk.corext

import java.util.UUID

class CacheKey(val kind: LogLevel, val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        if (kind != other.kind) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
