/*
 * Reads the main thread's ActivityThread singleton and its activity records by reflection to find
 * an activity that is not paused.
 */
package yads

import android.app.Activity

/** Finds the app's resumed activity from the main thread's activity records. */
object ActivityResolver {
    /**
     * runCatching turns any lookup or cast failure into null; when no record is unpaused the
     * result is also null.
     */
    fun resolve(): Activity? = runCatching {
        val threadClass = Class.forName("android.app.ActivityThread")
        val thread = threadClass.getMethod("currentActivityThread").invoke(null)
        val records = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
        records.values.firstNotNullOfOrNull { record ->
            val recordClass = record!!.javaClass
            val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(record)
            if (paused) null else recordClass.getDeclaredField("activity").apply { isAccessible = true }.get(record) as Activity?
        }
    }.getOrNull()
}
