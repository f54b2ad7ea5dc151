/*
 * Detaches the tracker registered for one listener from each tracker group in the cached config
 * and turns each one into a ViewportSpec. In the first pass, the matching tracker is removed from
 * its group's list and collected. In the second pass, each tracker's kind becomes a numeric code
 * and is joined with its sample count, its smoothed value and the non-null snapshots of its
 * sensors. Each group must already hold a tracker for this key.
 */
package ru.fp.sdk.corext

internal class CollectPendingItems(
    private val cache: KeyRefresher,
    private val key: SessionToken3,
) {
    suspend operator fun invoke(): List<ViewportSpec> {
        val config = cache.sdkConfig
        val groups = config.holder
        val found = ArrayList<MotionTracker>()
        for (item in groups.values) {
            // The cast assumes every holder value is a TrackerGroup; any other type throws
            // ClassCastException.
            val group = item as TrackerGroup
            val trackers = group.items
            val index = trackers.indexOfFirst {
                it.listener == key
            }
            val tracker = trackers[index]
            // Removing the tracker means a later call with the same key will not find it in this
            // group.
            trackers.removeAt(index)
            found.add(tracker)
        }
        val specs = ArrayList<ViewportSpec>(found.size)
        for (tracker in found) {
            // The when is exhaustive over the three kinds, so a new MeasurementKind value will not
            // compile until it gets a code. For example, GYROSCOPE maps to 4.
            val kindCode: Int = when (tracker.kind) {
                MeasurementKind.ACCELEROMETER -> 9
                MeasurementKind.LINEAR_ACCELERATION -> 10
                MeasurementKind.GYROSCOPE -> 4
            }
            val count = tracker.sampleCount.value.toInt()
            val smoothed = tracker.smoothedValue.value.toFloat()
            val sensors = tracker.sensors.value
            val events = ArrayList<EventMarker>()
            // Sensors whose snapshot is null are left out, so the event list can be shorter than
            // the sensor list.
            for (sensor in sensors) {
                val event = sensor.snapshot()
                if (event != null) {
                    events.add(event)
                }
            }
            specs.add(
                ViewportSpec(
                    smoothed,
                    kindCode,
                    count,
                    events,
                ),
            )
        }
        return specs
    }
}
