package yads

import android.content.Context
import android.content.SharedPreferences

/** Opens a shared preferences file of the app by its name. */
object PreferencesFileResolver {
    fun resolve(context: Context, preferencesFilename: String): SharedPreferences =
        context.getSharedPreferences(preferencesFilename, Context.MODE_PRIVATE)
}
