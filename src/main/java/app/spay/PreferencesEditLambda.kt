/*
 * Edit block for preferences that calls d with the stored transform on the mutable preferences it
 * receives.
 */
package app.spay

import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.e_2

internal class PreferencesEditLambda(
    private val transform: e_2,
) : suspend (b_2) -> Unit {

    override suspend operator fun invoke(mutablePreferences: b_2) {
        mutablePreferences.d(transform)
    }
}
