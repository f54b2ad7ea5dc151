package ru.fp.sdk.corext

import java.util.UUID

/**
 * Record of `(kind, code, label, tag, level)` stamped with its creation time.
 * The creation time takes no part in equality.
 */
data class CacheEntry(
    val kind: Int,
    val code: Int,
    val label: String?,
    val tag: String?,
    val level: Int,
) : BaseEntity {
    /**
     * It is declared in the body, so the generated equals, hashCode and copy ignore it.
     */
    override val createdAt: Long = System.currentTimeMillis()

    override fun toString(): String = UUID.randomUUID().toString()
}
