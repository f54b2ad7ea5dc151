/*
 * Holds start and end times, a Marker2 source, an optional code and a DeviceInfo3 detail; toString
 * gives a random UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class Span(
    val startTime: Long,
    val source: Marker2,
    val code: Int?,
    val endTime: Long,
    val detail: DeviceInfo3,
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
