@file:JvmName("PushNotificationsKt")

package app.util3

import android.content.Context
import android.content.res.Resources
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.notifications.MRGSPushNotification
import ru.evtatia.sdk.two_fa.net.getResourceEntryName
import java.util.concurrent.TimeUnit

// The notifications' helpers, moved here from the hub AppUtilsKt.kt (which stays out of the build).

fun MRGSPushNotification.isOlderThanWeek(penultimatePushDate: Long): Boolean =
    penultimatePushDate > 0 && (date.time < penultimatePushDate) && (penultimatePushDate - date.time >= TimeUnit.DAYS.toSeconds(7))

fun Context.resolveResourceNames(map: MRGSMap): MRGSMap {
    // An empty map is returned as the same instance, not as a copy.
    if (map.isEmpty()) return map
    val result = MRGSMap()
    for (entry in map.entries) {
        val viewId = getResourceEntryName(this, entry.key.toIntValue())
        if (viewId == null) {
            MRGSLog.error("MRGSNotification: Couldn't find view by id: ${entry.key}")
            // Entries whose key or value can't be resolved are logged and skipped, so the result
            // may hold fewer entries than the input.
            continue
        }
        val resourceId = entry.value.toIntValue()
        val resources = resources
        val viewParam = try {
            // getResourceEntryName throws NotFoundException for an unknown id; here it is mapped
            // to null.
            resources.getResourceEntryName(resourceId)
        } catch (e: Resources.NotFoundException) {
            null
        }
        if (viewParam == null) {
            MRGSLog.error("MRGSNotification: Couldn't find resources by id: ${entry.value}")
            continue
        }

        result.put(viewId, viewParam)
    }
    return result
}

fun Any?.toIntValue(): Int {
    // "42" gives 42 and a Double gives 0. A String that is not a number throws
    // NumberFormatException.
    return when (this) {
        is Int -> this
        is String -> this.toInt()
        else -> 0
    }
}
