/*
 * Applies per-item changes from three kinds of input lists to the paged state held in stateFlow.
 * For each key, an item already present in the current pages is changed in place through putGroup.
 * Otherwise the item is looked up in store, changed, checked through api.verifyPackage and merged
 * in with withGroup. The methods differ only in the field they set and in which flow they reset to
 * null after the loop: resultFlow, errorFlow or pagesFlow.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateSyncer(
    val store: FirstResultFetcher,
    val api: PackageQuery,
    val pagesFlow: MutableStateFlow<PagedNodes?>,
    val resultFlow: MutableStateFlow<PagedNodes?>,
    val errorFlow: MutableStateFlow<PagedNodes?>,
    val stateFlow: MutableStateFlow<PageState?>
) {

    /**
     * Clears result on each key's item; keys found in neither the cached pages nor store are
     * skipped without error.
     */
    suspend fun syncKeys(holder: ListKeyHolder) {
        for (packageName in holder.keys) {
            // Read again on every pass, so a key sees writes made for earlier keys; the copy
            // leaves the map held by the current state untouched until it is handed to putGroup.
            val cachedGroups = stateFlow.value?.pages?.toMutableMap()

            // An item that is already cached is updated in place and not fetched again
            if (cachedGroups != null &&
                cachedGroups.values.any { bucket -> bucket.apps.any { item -> item.packageName == packageName } }
            ) {
                // Cannot throw here, since the check above already found a matching bucket; when
                // several buckets match, the first in map order is used.
                val pgroup = cachedGroups.values.first { bucket -> bucket.apps.any { it.packageName == packageName } }
                val current = pgroup.apps.first { it.packageName == packageName }
                val updated = current.copy(result = null)
                if (current != updated) {
                    // The group is written back holding only the updated item, and only when the
                    // change actually altered that item.
                    putGroup(stateFlow, cachedGroups, pgroup.copy(apps = listOf(updated)))
                }
                continue
            }

            // Skips keys that store has no item for, and, at the next check, items whose result is
            // already null.
            val storeItem = store.fetchFirst(packageName) ?: continue
            val resultItem = storeItem.copy(result = null)
            if (storeItem == resultItem) continue

            // A null reply from verifyPackage skips the key; otherwise the returned group is kept
            // but its apps are replaced by the single changed item.
            val pagedNodes = api.verifyPackage(packageName, false)
            val items = pagedNodes?.copy(apps = listOf(resultItem)) ?: continue

            val filtered = items.apps.filter {
                !(storeItem.packageName == it.packageName && storeItem == it)
            }
            if (filtered.isEmpty()) continue

            val updatedGroup = items.copy(apps = filtered)
            // update may run withGroup more than once if another writer changes stateFlow at the
            // same time.
            stateFlow.update { state -> withGroup(state, updatedGroup) }
        }

        // Reset after every key is handled, including when holder has no keys.
        resultFlow.value = null
    }

    /**
     * Same steps as syncKeys, but clears error instead of result.
     */
    suspend fun syncBatch(container: ListContainer) {
        for (id in container.items) {
            val cachedGroups = stateFlow.value?.pages?.toMutableMap()

            // An item that is already cached is updated in place and not fetched again
            if (cachedGroups != null &&
                cachedGroups.values.any { bucket -> bucket.apps.any { item -> item.packageName == id } }
            ) {
                val pgroup = cachedGroups.values.first { bucket -> bucket.apps.any { it.packageName == id } }
                val current = pgroup.apps.first { it.packageName == id }
                val updated = current.copy(error = null)
                if (current != updated) {
                    putGroup(stateFlow, cachedGroups, pgroup.copy(apps = listOf(updated)))
                }
                continue
            }

            val storeItem = store.fetchFirst(id) ?: continue
            val resultItem = storeItem.copy(error = null)
            if (storeItem == resultItem) continue

            val pagedNodes = api.verifyPackage(id, false)
            val items = pagedNodes?.copy(apps = listOf(resultItem)) ?: continue

            val filtered = items.apps.filter {
                !(storeItem.packageName == it.packageName && storeItem == it)
            }
            if (filtered.isEmpty()) continue

            val updatedGroup = items.copy(apps = filtered)
            stateFlow.update { state -> withGroup(state, updatedGroup) }
        }

        errorFlow.value = null
    }

    /**
     * Each pair supplies the key in label and the new count in size.
     */
    suspend fun syncItems(itemList: ItemList2) {
        for (pair in itemList.items) {
            val id = pair.label
            val cachedGroups = stateFlow.value?.pages?.toMutableMap()

            // An item that is already cached is updated in place and not fetched again
            if (cachedGroups != null &&
                cachedGroups.values.any { bucket -> bucket.apps.any { item -> item.packageName == id } }
            ) {
                val pgroup = cachedGroups.values.first { bucket -> bucket.apps.any { it.packageName == id } }
                val current = pgroup.apps.first { it.packageName == id }
                // For example, a pair with size 3 against a cached count of 3 leaves current equal
                // to updated, so nothing is written.
                val updated = current.copy(count = pair.size)
                if (current != updated) {
                    putGroup(stateFlow, cachedGroups, pgroup.copy(apps = listOf(updated)))
                }
                continue
            }

            val storeItem = store.fetchFirst(id) ?: continue
            val resultItem = storeItem.copy(count = pair.size)
            if (storeItem == resultItem) continue

            val pagedNodes = api.verifyPackage(id, false)
            val items = pagedNodes?.copy(apps = listOf(resultItem)) ?: continue

            val filtered = items.apps.filter {
                !(storeItem.packageName == it.packageName && storeItem == it)
            }
            if (filtered.isEmpty()) continue

            val updatedGroup = items.copy(apps = filtered)
            stateFlow.update { state -> withGroup(state, updatedGroup) }
        }

        pagesFlow.value = null
    }
}
