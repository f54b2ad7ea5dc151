package ru.fp.sdk.corext

import java.util.UUID

/** Record of five values; its string form is a random UUID rather than its contents. */
data class ParamsRecord(
    val kind: Int,
    val key: String?,
    val text: String?,
    val index: Int,
    val note: String?,
) : TrackedRecord {
    /**
     * Two calls give different strings, so toString cannot identify or compare records.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
