package preferences

import android.content.Context
import android.content.SharedPreferences
import common.ButtonComposables

/** The ad SDK's preferences. */
val Context.prefs: SharedPreferences
    get() = ButtonComposables.getPreferences(this)
