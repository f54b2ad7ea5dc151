/*
 * Casts the event to LoadDataEvent, builds a StartStateResolver from it and returns whatever
 * resolve yields.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.LoadDataEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent

internal suspend fun PhoneEnterReducer.LaunchPhoneCheckLambda(state: PhoneEnterEvent): Any? {
    // Any event other than LoadDataEvent fails this cast.
    val event = state as LoadDataEvent
    return StartStateResolver(event).resolve()
}
