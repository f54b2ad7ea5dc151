/*
 * Defines a navigation argument type for a list of enum values and hands single-value parsing to
 * an element type built from the enum class. Lists go into a Bundle as a serializable ArrayList
 * and come back through an unchecked cast, so the element types are never checked.
 */
package nav.listtype

import android.os.Bundle
import y2.a0_2
import y2.e_2

public class ListNavType<D : Enum<*>>(clazz: Class<D>) : e_2<List<D>?>(true) {
    @JvmField
    public val elementType: a0_2<D> = a0_2(clazz)

    @Suppress("UNCHECKED_CAST")
    override fun a(bundle: Bundle, key: String): List<D>? {
        // Any value under the key that is not a List, including a missing one, yields null.
        return when (val value = bundle.get(key)) {
            is List<*> -> value as? List<D>
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(value: List<D>?, key: String): List<D>? {
        // Appends the element parsed from key to the existing list. When there is no list yet, it
        // starts a one-element list.
        return value?.plus(elementType.d(key)) ?: listOf(elementType.d(key))
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(key: String): List<D>? {
        return listOf(elementType.d(key))
    }

    override fun b(): String {
        return "List<${elementType.r.name}}>"
    }

    override fun e(bundle: Bundle, key: String, value: List<D>?) {
        // The list is copied into an ArrayList so putSerializable receives a Serializable value. A
        // null list is stored as null.
        bundle.putSerializable(key, value?.let { ArrayList(it) })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ListNavType<*>) {
            return false
        }
        return elementType == other.elementType
    }

    override fun g(a: List<D>?, b: List<D>?): Boolean {
        // Both sides are copied to ArrayLists, so lists of different implementations with the same
        // elements in the same order compare equal. Two nulls are also equal.
        return a?.let { ArrayList(it) } == b?.let { ArrayList(it) }
    }

    override fun h(): List<D> = emptyList()

    override fun hashCode(): Int {
        return elementType.q.hashCode()
    }

    override fun i(value: List<D>?): List<String> {
        // A null list gives an empty list of strings, and each element becomes its toString form.
        return value?.map { it.toString() } ?: emptyList()
    }
}
