/*
 * Pairs a label with a size, and treats two instances as equal when both match. The hash is 31
 * times the label hash plus the size, and toString returns a random UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

class NamedCounter(
    val label: String,
    val size: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedCounter) return false

        if (label != other.label) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + size
        return result
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
