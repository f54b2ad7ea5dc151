/*
 * Value holder for five nullable fields. Equality compares all five, and hashCode is built from
 * the same fields so equal instances hash alike.
 */
package ru.fp.sdk.corext

import java.util.UUID

class FragmentCredentials(
    val title: String?,
    val subtitle: String?,
    val code: Int?,
    val url: String?,
    val description: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FragmentCredentials) return false

        if (code != other.code) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (url != other.url) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null as 0 and Int
        // overflow wrapping; e.g. code 7 with all strings null gives 7*31^4 = 6464647.
        var result1 = code ?: 0
        result1 = 31 * result1 + (title?.hashCode() ?: 0)
        result1 = 31 * result1 + (subtitle?.hashCode() ?: 0)
        result1 = 31 * result1 + (url?.hashCode() ?: 0)
        result1 = 31 * result1 + (description?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
