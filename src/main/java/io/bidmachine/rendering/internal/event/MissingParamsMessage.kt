/*
 * Lazily formats a log line naming the params that were missing for a given event type and task
 * type.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.model.EventTaskType
import io.bidmachine.rendering.model.EventType

private class MissingParamsMessage constructor(
    val taskType: EventTaskType,
    val eventType: EventType,
    val params: String
) : () -> String {
    override fun invoke() =
        "Could not find required params ($params) for execute task ($eventType, $taskType)"
}
