package io.bidmachine.util

import android.content.SharedPreferences

fun SharedPreferences.remove(key: String) {
    edit().remove(key).apply()
}

/** Stores a String, Int, Long, Boolean or Float under the key; null removes it. */
operator fun SharedPreferences.set(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}
