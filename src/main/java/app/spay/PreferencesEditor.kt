/*
 * Preferences transform for a DataStore update. With a package name, it writes that value under
 * the language key. Without one, it starts a separate update on the context's data store through
 * PreferencesUpdateLambda.
 */
package app.spay

import androidx.datastore.preferences.core.Preferences

internal class PreferencesEditor(
    private val packageName: String?,
    private val contextProvider: ContextProvider2,
    private val languageKey: Preferences.Key<String>
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        // Edits go to a mutable copy, and that copy is returned as the new preferences.
        val mutablePreferences = preferences.toMutablePreferences()
        val pkg = packageName
        if (pkg != null) {
            mutablePreferences[languageKey] = pkg
        } else {
            // In this branch, the returned preferences are unchanged from the input.
            val context = contextProvider.context
            context.dataStore.updateData(
                PreferencesUpdateLambda(
                    languageKey,
                    null
                )
            )
        }
        return mutablePreferences
    }
}
