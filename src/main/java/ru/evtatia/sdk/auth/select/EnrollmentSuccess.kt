/*
 * Select event that wraps an enrollment process model.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class EnrollmentSuccess(val enrollmentProcess: EnrollmentProcess) : SelectEvent()
