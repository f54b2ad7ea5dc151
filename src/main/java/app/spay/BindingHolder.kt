package app.spay

import android.content.Context
import android.content.SharedPreferences

/** The SDK's private preferences (tokens and flags it keeps between payments). */
class BindingHolder(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_spay_secure", Context.MODE_PRIVATE)
}
