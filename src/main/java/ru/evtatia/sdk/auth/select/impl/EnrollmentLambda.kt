/*
 * Suspend callback that casts its source to EnrollmentSuccess and passes the enrollment process
 * upstream as an AccountSelectedEvent; any other source type throws ClassCastException.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.AccountSelectedEvent
import ru.evtatia.sdk.auth.select.EnrollmentSuccess
import ru.evtatia.sdk.auth.select.SelectEvent

internal class EnrollmentLambda(private val owner: SelectReducer, private val source: SelectEvent) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val enrollmentEvent = source as EnrollmentSuccess
        owner.upstream(AccountSelectedEvent(enrollmentEvent.enrollmentProcess))
    }
}
