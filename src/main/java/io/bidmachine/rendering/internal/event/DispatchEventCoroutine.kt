/*
 * Looks up the tracking config for an event and forwards the event to its callbacks through
 * dispatchSequence, sometimes after a permission request. With no config map, or no entry for the
 * event, it returns without doing anything. With a null or blank url it dispatches at once.
 * Otherwise the host's permission handler is asked, and dispatch runs from that handler's result
 * callback.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.internal.EventCallback
import io.bidmachine.rendering.model.EventTaskType
import io.bidmachine.rendering.model.EventType

private suspend fun DispatchEventCoroutine(
    dispatcher: EventDispatcher,
    eventType: EventType,
    value: Any?,
    onCompleted: List<EventCallback>
) {
    // 1. Finding configuration
    val eventTrackingConfig = (dispatcher.trackingConfigs ?: return)[eventType] ?: return
    val eventTrackers = eventTrackingConfig.callbacks
    val requestPermissionUrl = eventTrackingConfig.url
    // 2. Detect execute a request permission flow
    if (requestPermissionUrl.isNullOrBlank()) {
        // Just forward event to all callbacks
        dispatchSequence(
            originalDispatcher = dispatcher,
            eventType = eventType,
            onCompleted = onCompleted,
            callbacks = eventTrackers
        )
        return
    }

    // 3. Dispatch request permission flow
    val trackHelper = dispatcher.trackHelper
    val value = value?.toString()

    // The permission result is ignored, so the callbacks run whatever the answer was.
    val onPermissionResult: (Any?) -> Unit = {
        dispatchSequence(
            originalDispatcher = dispatcher,
            eventType = eventType,
            onCompleted = onCompleted,
            callbacks = eventTrackers
        )
    }

    try {
        val taskType = EventTaskType.RequestPermission
        if (requestPermissionUrl.isBlank()) {
            EventTaskExecutor.logMissingParams(taskType, eventType, "request permission url")
            onPermissionResult(null)
        } else {
            trackHelper.logTask(taskType, eventType, RawMessage(requestPermissionUrl))
            trackHelper.permissionHandler.requestPermission(
                trackHelper.host,
                eventType,
                value,
                eventTrackers,
                requestPermissionUrl,
                onPermissionResult
            )
        }
    } catch (throwable: Throwable) {
        // If the permission request throws, the event is still dispatched, and a second failure is
        // swallowed.
        DebugLog.logThrowable(throwable)
        // 4. Proceed event anyway
        runCatching { onPermissionResult(null) }
    }
}
