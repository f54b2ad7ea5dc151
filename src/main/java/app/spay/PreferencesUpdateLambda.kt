/*
 * Casts the incoming preferences to b_2, calls g() on it, applies d with the stored dataStore, and
 * returns the result.
 */
package app.spay

import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.e_2

class PreferencesUpdateLambda(
    val dataStore: e_2
) {
    suspend operator fun invoke(preferences: Any): b_2 {
        val mutablePreferences = (preferences as b_2).g()
        mutablePreferences.d(dataStore)
        return mutablePreferences
    }
}
