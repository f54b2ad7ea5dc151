/*
 * Pairs an optional SetGroup owner with a list of items; toString gives a fresh random UUID, never
 * field values.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class ItemBatch(
    val owner: SetGroup?,
    val items: List<Any>,
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
