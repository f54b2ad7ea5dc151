/*
 * Records push-notification activity as analytics events. Each method builds one event, tags it
 * with the current session id when the session is valid, adds it to the events service and then
 * asks the shared analytics proxy to send buffered events, so push events are flushed right away.
 */
package com.eltenix.analytics.internal.modues.messaging

import com.eltenix.analytics.internal.core.Core
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.events.push.PushOpened
import com.eltenix.analytics.internal.domain.events.push.PushReceived
import com.eltenix.analytics.internal.domain.events.push.PushToken

class MessagingLogic(
    servicesFactory: IServicesFactory,
) : IMessaging {
    /**
     * Both services are taken from the factory once, at construction, and reused for every call.
     */
    private val eventsService = servicesFactory.eventsService
    private val activityService = servicesFactory.activityService

    override fun pushOpened(
        timestamp: Long,
        pushId: Int,
        button: String?,
    ) {
        // The id is attached only if isValidSession returns true at this moment; otherwise the
        // event carries a null session id.
        val sessionId =
            activityService.sessionId.takeIf {
                activityService.isValidSession()
            }
        val event =
            PushOpened(
                timestamp = timestamp,
                sessionId = sessionId,
                pushId = pushId,
                button = button,
            )
        eventsService.addEvent(event)
        // Sending runs after addEvent, so the new event is already in the buffer being flushed.
        Core.instance.analyticsProxy.sendBufferedEvents()
    }

    override fun pushReceive(
        timestamp: Long,
        pushId: Int,
    ) {
        val sessionId =
            activityService.sessionId.takeIf {
                activityService.isValidSession()
            }
        val event =
            PushReceived(
                timestamp = timestamp,
                sessionId = sessionId,
                pushId = pushId,
            )
        eventsService.addEvent(event)
        Core.instance.analyticsProxy.sendBufferedEvents()
    }

    override fun pushToken(
        token: String,
        isAllowed: Boolean,
    ) {
        val sessionId =
            activityService.sessionId.takeIf {
                activityService.isValidSession()
            }
        // PushToken takes no timestamp here, unlike the other two events.
        val event =
            PushToken(
                sessionId = sessionId,
                token = token,
                isAllowed = isAllowed,
            )
        eventsService.addEvent(event)
        Core.instance.analyticsProxy.sendBufferedEvents()
    }
}
