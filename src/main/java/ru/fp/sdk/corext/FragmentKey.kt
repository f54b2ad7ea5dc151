/*
 * Identifies a fragment by its view id and simple class name and exposes a FragmentIdentity as its
 * source marker. The constructor derives the class name and tries to turn the id into a resource
 * entry name. It keeps the raw id only when no name was found.
 */
package ru.fp.sdk.corext

import android.view.View
import androidx.fragment.app.Fragment
import java.util.concurrent.CancellationException

class FragmentKey(fragment: Fragment) : Provider2 {

    val fragmentId: Int = fragment.id

    val className: String?

    val identity: FragmentIdentity

    override val source: Marker
        get() = identity

    override fun equals(other: Any?): Boolean {
        if (other !is FragmentKey) return false
        return fragmentId == other.fragmentId && className == other.className
    }

    override fun hashCode(): Int {
        // Hashing on the id alone stays consistent with equals, which also requires equal ids.
        return fragmentId
    }

    init {
        val fullName = fragment.javaClass.name
        val lastDot = fullName.lastIndexOf('.')
        // e.g. com.example.HomeFragment gives HomeFragment, while a name with no dot, or with its
        // only dot at index 0, gives null.
        className = if (lastDot > 0) fullName.substring(lastDot + 1) else null

        // Only ids carrying a package byte can be resolved to resource entry names
        val resName = if (fragmentId != View.NO_ID && fragmentId ushr 24 != 0) {
            try {
                fragment.resources.getResourceEntryName(fragmentId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }

        // The numeric id is kept only as a fallback when it exists but has no resolvable name.
        val resId = if (fragmentId != View.NO_ID && resName == null) {
            fragmentId
        } else {
            null
        }

        identity = FragmentIdentity(className, resName, resId)
    }
}
