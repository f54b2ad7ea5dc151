/*
 * Acts as an AnalyticsLogger that forwards two registration events, entering a call code and
 * entering an SMS code, into a phone-enter store. Each forwarded event becomes an
 * AnalyticsEventAction tagged with the route's processType. Events are matched by eventName, and
 * any other event is ignored.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.auth.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.auth.phone.enter.AnalyticsEventAction
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

internal class PhoneEnterAnalyticsLogger(
    private val store: Store<*, PhoneEnterEvent, *>,
    private val enterRoute: AuthRoute.PhoneEnter
) : AnalyticsLogger {
    override fun onNewEvent(event: AnalyticsEvent) {
        val eventName = event.eventName
        if (eventName == RegistrationEnterCallCode.eventName) {
            // trySend does not suspend and its result is ignored, so an action the channel rejects
            // at that moment is dropped.
            store.actions.trySend(AnalyticsEventAction(enterRoute.processType, RegistrationEnterCallCode))
        } else if (eventName == RegistrationEnterSmsCode.eventName) {
            store.actions.trySend(AnalyticsEventAction(enterRoute.processType, RegistrationEnterSmsCode))
        }
    }
}
