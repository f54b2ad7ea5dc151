/*
 * Pairs two strings that are compared and hashed by both, in order.
 */
package ru.fp.sdk.corext

import java.util.UUID

class StringPair(val first: String, val second: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // Example: if first hashes to 2 and second to 5, the result is 31*2+5 = 67. Swapping the
        // strings gives 31*5+2 = 157, so order matters.
        result = 31 * result + second.hashCode()
        return result
    }

    /**
     * Returns a new random UUID on each call.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
