// Stand-in for the ironSource SDK's timer helper (an ad network core that no registry serves):
// the milliseconds since a monotonic mark.
package com.ironsource

import kotlin.time.TimeSource

object ElapsedTimer {
    fun elapsedMillis(mark: TimeSource.Monotonic.ValueTimeMark): Double =
        mark.elapsedNow().inWholeMicroseconds / 1000.0
}
