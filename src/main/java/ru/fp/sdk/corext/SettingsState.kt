/*
 * Groups a list, two maps and a LocationMode into a value whose equality and hash cover all four
 * fields. toString ignores them and returns a new random UUID on each call, so equal instances
 * print differently.
 */
package ru.fp.sdk.corext

import java.util.UUID

class SettingsState(val items: List<*>, val lookup: Map<*, *>, val byKey: Map<*, *>, val kind: LocationMode) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsState) return false

        if (items != other.items) return false
        if (lookup != other.lookup) return false
        if (byKey != other.byKey) return false
        if (kind != other.kind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + lookup.hashCode()
        result = 31 * result + byKey.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
