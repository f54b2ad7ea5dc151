/*
 * Not-found state carrying an EnrollmentProcess; equal states hold equal processes.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

data class EnrollmentSuccess(val process: EnrollmentProcess) : NotFoundState()
