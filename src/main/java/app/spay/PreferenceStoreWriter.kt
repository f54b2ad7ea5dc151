/*
 * With a key, calls e on the given scope with the preferences and the key. Without a key, it
 * resolves the encrypted data store and passes it to d_2.b with an edit lambda over the
 * preferences.
 */
package app.spay

import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.d_2
import androidx.datastore.preferences.core.e_2

// Writes [key] into [scope] under [preferences]; without a value, edits the stored data store instead
class PreferenceStoreWriter(
    private val key: String?,
    private val dataStoreHolder: FlowHolder,
    private val preferences: e_2
) {
    suspend operator fun invoke(scope: b_2) {
        if (key == null) {
            // The held value must be an AppInitializer or the cast throws; its context is needed
            // to resolve the store delegate.
            val initializer = dataStoreHolder.lazyAppInitializer.value as AppInitializer
            val delegate = DataStoreHolder.encryptedDataStore
            val store = delegate.getValue(
                initializer.context, DataStoreHolder.delegatedProperties[0])
            d_2.b(store, PreferencesEditLambda(preferences, null))
        } else {
            scope.e(preferences, key)
        }
    }
}
