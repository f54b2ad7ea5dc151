/*
 * Groups a title, an optional tag and a list of items, and compares and hashes by all three.
 */
package ru.fp.sdk.corext

import androidx.compose.foundation.text.m_2
import java.util.ArrayList
import java.util.UUID

class ListWithLabels(val title: String, val tag: String?, val items: ArrayList<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListWithLabels) return false
        // Uses list equality, so the items must match element by element in the same order.
        if (items != other.items) return false
        if (title != other.title) return false
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        val result = m_2.c(items.hashCode() * 31, 31, title)
        // A null tag adds 0 to the hash.
        return result + (tag?.hashCode() ?: 0)
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
