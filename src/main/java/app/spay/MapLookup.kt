/*
 * Returns the value for key, or null if the key, map or entry is missing.
 */
package app.spay

fun MapLookup(map: Map<String, String>?, key: String?): String? {
    return if (key != null) map?.get(key) else null
}
