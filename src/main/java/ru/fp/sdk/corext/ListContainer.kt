/*
 * Tag wrapping a list whose equality and hash delegate to the list, so containers with
 * element-wise equal lists compare equal.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ListContainer(
    val items: List<*>,
) : Tag {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListContainer) return false

        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
