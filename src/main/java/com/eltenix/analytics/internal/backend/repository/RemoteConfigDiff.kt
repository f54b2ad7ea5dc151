package com.eltenix.analytics.internal.backend.repository

data class RemoteConfigDiff(
    var deletedKeys: List<String> = mutableListOf(),
    var updatedKeys: List<String> = mutableListOf()
) {
    /**
     * Appends next's keys after this instance's own keys. Duplicates are kept and next is left
     * unchanged.
     */
    fun add(next: RemoteConfigDiff) {
        // Copies are built so that lists shared with other instances stay untouched
        val deleted = deletedKeys.toMutableList()
        deleted.addAll(next.deletedKeys)
        deletedKeys = deleted
        val updated = updatedKeys.toMutableList()
        updated.addAll(next.updatedKeys)
        updatedKeys = updated
    }
}
