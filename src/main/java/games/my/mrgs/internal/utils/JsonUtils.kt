package games.my.mrgs.internal.utils

import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts [JSONObject] this JSON object to a [Map] dictionary.
 * All [JSONObject] or [JSONArray] items are converted to their corresponding [Map] or [List].
 *
 * @return JSON object as [Map].
 */
@Keep
fun JSONObject.toMap(): Map<String, Any?> {
    // Sized to the key count. Nested objects and arrays are converted recursively through
    // toPlainValue.
    val map = HashMap<String, Any?>(length())
    val keys = keys()

    while (keys.hasNext()) {
        val key = keys.next()
        // opt does not throw for an existing key, and a JSONObject.NULL value becomes a Kotlin
        // null here.
        map[key] = toPlainValue(opt(key))
    }
    return map
}

/**
 * Converts [JSONArray] this JSON array to a [List].
 * All [JSONObject] or [JSONArray] items are converted to their corresponding [Map] or [List].
 *
 * @return JSON array as [List].
 */
@Keep
fun JSONArray.toList(): List<Any?> {
    val list = ArrayList<Any?>(length())
    // Index order is kept, so the list matches the array position for position.
    for (i in 0 until length()) {
        list += toPlainValue(opt(i))
    }
    return list
}

/**
 * Gets the value associated with the given key from this [JSONObject], mapping it to a Kotlin primitive type.
 *
 * If the associated value is:
 * - a boolean, the boolean is returned
 * - a string, the corresponding boolean is returned only if it is "true" or "false" (ignoring case)
 * - otherwise, `null` is returned
 * @param key the name of the key to query the associated value
 * @return the associated value corresponding to `key`
 */
@Keep
fun JSONObject.optBooleanOrNull(key: String): Boolean? {
    // A missing key, a number, or any string other than true or false yields null. For example,
    // "yes" or 1 give null, and "TRUE" gives true.
    if (has(key)) {
        val value = opt(key)
        if (value is Boolean) {
            return value
        } else if (value is String) {
            if ("true".equals(value, true)) {
                return true
            } else if ("false".equals(value, true)) {
                return false
            }
        }
    }
    return null
}

/**
 * Gets the value associated with the given key from this [JSONObject], mapping it to a [String] type.
 * @param key the name of the key to query the associated value
 * @return the associated value if this object has it, null otherwise.
 */
@Keep
fun JSONObject.optStringOrNull(key: String): String? {
    // optString turns a present non-string value into text, e.g. 5 becomes "5".
    return if (has(key)) {
        optString(key)
    } else {
        null
    }
}

private fun toPlainValue(value: Any?): Any? {
    return when {
        // JSONObject.NULL is a sentinel object, so it is mapped to null before the type checks
        // run.
        value == JSONObject.NULL -> null
        value is JSONObject -> value.toMap()
        value is JSONArray -> value.toList()
        else -> value
    }
}
