package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

/** What the accept-terms screen and the server's answers send to its feature. */
abstract class AcceptTermsEvent

/** What the accept-terms feature asks its screen to do. */
abstract class AcceptTermsEffect

/** The server took the acceptance: [process] goes on to its next step. */
data class AcceptSuccess(val process: EnrollmentProcess) : AcceptTermsEvent()

/** The router opens the next step of [process]. */
data class AcceptedProcess(val process: EnrollmentProcess) : AcceptTermsEffect()
