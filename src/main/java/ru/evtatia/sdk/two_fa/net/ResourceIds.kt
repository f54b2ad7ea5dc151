@file:JvmName("ResourceIds")

package ru.evtatia.sdk.two_fa.net

import android.content.Context
import android.content.res.Resources

// Resource lookups by name and id, moved here from NetUtils' companion (a merged hub that stays out of
// the build); the notifications named them a_2.f, a_2.i and a_2.j.

fun getDrawableId(context: Context, name: String): Int {
    val resources = context.resources
    val identifier = resources.getIdentifier(name, "drawable", context.packageName)
    // getIdentifier returns 0 when nothing matches; the mipmap lookup may also return 0.
    if (identifier == 0) {
        return resources.getIdentifier(name, "mipmap", context.packageName)
    }
    return identifier
}

fun getResourceEntryName(context: Context, id: Int): String? {
    val resources = context.resources
    return try {
        // An unknown id yields null rather than an exception.
        resources.getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun getViewId(context: Context, name: String): Int {
    return context.resources.getIdentifier(name, "id", context.packageName)
}
