/*
 * Holds seven nullable identity values and gives them value semantics: two instances are equal
 * when every field matches, and a null matches only null. The hash folds each field in declaration
 * order, with null counting as 0.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ClientIdentity(
    val count: Int?,
    val enabled: Boolean?,
    val name: String?,
    val token: String?,
    val alias: String?,
    val flagged: Boolean?,
    val region: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientIdentity) return false
        if (count != other.count) return false
        if (enabled != other.enabled) return false
        if (name != other.name) return false
        if (token != other.token) return false
        if (alias != other.alias) return false
        if (flagged != other.flagged) return false
        return region == other.region
    }

    override fun hashCode(): Int {
        var result = count?.hashCode() ?: 0
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + (flagged?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a new random UUID on every call, so equal instances, or one instance printed twice,
     * show different text and no field value appears.
     */
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
