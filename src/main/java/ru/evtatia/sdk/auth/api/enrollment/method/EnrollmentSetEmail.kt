package ru.evtatia.sdk.auth.api.enrollment.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The e-mail address of the enrollment. */
data class EnrollmentSetEmailRequest(@JsonProperty("email") val email: String)

/** The server's answer to the address: the next step, or its refusal. */
sealed class EnrollmentSetEmailResponse

data class EnrollmentSetEmailSuccessResponse(val process: EnrollmentProcess) : EnrollmentSetEmailResponse()

data class EnrollmentSetEmailErrorResponse(val error: ProcessError) : EnrollmentSetEmailResponse()
