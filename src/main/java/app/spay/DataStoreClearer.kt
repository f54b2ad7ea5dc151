package app.spay

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removes every stored preference.
 */
internal suspend fun DataStoreClearer(
    store: MutablePreferences
) {
    // Clears this instance in place, and the change is persisted only by the edit call that
    // supplied it.
    store.clear()
}
