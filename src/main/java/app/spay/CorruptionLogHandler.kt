/*
 * Handles corrupted DataStore preferences by logging the exception at error level and returning
 * empty preferences in their place.
 */
package app.spay

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

internal object CorruptionLogHandler : Function1<CorruptionException, Preferences> {
    override fun invoke(e: CorruptionException): Preferences {
        Logger.log("DataStore corruptionHandler catch error $e", null, LogLevel.ERROR, null, 10)
        return emptyPreferences()
    }
}
