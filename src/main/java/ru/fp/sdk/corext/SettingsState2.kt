package ru.fp.sdk.corext

import java.util.UUID

/**
 * This is a plain class with hand-written equality over all eleven fields. Its toString is a
 * random UUID, not its contents.
 */
class SettingsState2(
    val includedItems: Set<*>,
    val includeEnabled: Boolean,
    val excludedItems: Set<*>,
    val limit: Int,
    val expiresAt: Long?,
    val strictMode: Boolean,
    val retryCount: Int,
    val verbose: Boolean,
    val mode: SettingsMode,
    val cacheEnabled: Boolean,
    val locked: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsState2) return false
        return includedItems == other.includedItems &&
            includeEnabled == other.includeEnabled &&
            excludedItems == other.excludedItems &&
            limit == other.limit &&
            expiresAt == other.expiresAt &&
            strictMode == other.strictMode &&
            retryCount == other.retryCount &&
            verbose == other.verbose &&
            mode == other.mode &&
            cacheEnabled == other.cacheEnabled &&
            locked == other.locked
    }

    /**
     * Equal values always hash equal, since every term comes from a field compared in equals. mode
     * takes no part, so values differing only in mode collide.
     */
    override fun hashCode(): Int {
        var result = includedItems.hashCode()
        result = result * 31 + (if (includeEnabled) 1 else 0)
        result = result * 31 + excludedItems.hashCode()
        // Integer.hashCode of an Int is the value itself, so a limit of 7 adds 7.
        result = result * 31 + Integer.hashCode(limit)
        // A null expiresAt contributes 0.
        result = result * 31 + (expiresAt?.hashCode() ?: 0)
        // Slot that always hashes to zero.
        result = result * 31
        result = result * 31 + (if (strictMode) 1 else 0)
        // Slot that always hashes to zero.
        result = result * 31
        result = result * 31 + Integer.hashCode(retryCount)
        // Slot that always hashes to zero.
        result = result * 31
        result = result * 31 + (if (verbose) 1 else 0)
        // [mode] always hashes to zero.
        result = result * 31
        result = result * 31 + (if (cacheEnabled) 1 else 0)
        result = result * 31 + (if (locked) 1 else 0)
        return result
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
